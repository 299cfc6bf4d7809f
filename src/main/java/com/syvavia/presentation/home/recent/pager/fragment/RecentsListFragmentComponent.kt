/*
 * Dagger component that injects a RecentsListFragment from the recents list, Realm and socket
 * modules. Its factory binds the Application, the client properties and the chat list view, so the
 * presenter factory's view provider yields that bound view.
 */
package com.syvavia.presentation.home.recent.pager.fragment

import android.app.Application
import com.syvavia.core.ClientProperties
import com.syvavia.core.model.socket.SocketScope
import com.syvavia.data.RealmModule
import com.syvavia.presentation.chatlist.ChatListFragmentContract
import dagger.BindsInstance
import dagger.Component

@Component(modules = [RecentsListFragmentModule::class, RealmModule::class, SocketScope::class])
interface RecentsListFragmentComponent {

    fun inject(fragment: RecentsListFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance application: Application,
            @BindsInstance clientProperties: ClientProperties,
            @BindsInstance view: ChatListFragmentContract.View
        ): RecentsListFragmentComponent
    }
}
