package com.syvavia.presentation.chatlist

import com.pedrogomez.renderers.ListAdapteeCollection
import com.pedrogomez.renderers.RVRendererAdapter
import com.syvavia.presentation.chatlist.renderer.ChatListRendererBuilder

/** The rows of a chat list: groups and the header rows above them. */
class ChatListRendererAdapter(builder: ChatListRendererBuilder, collection: ListAdapteeCollection<Any>) :
    RVRendererAdapter<Any>(builder, collection)
