/*
 * Builds the object graph for a chat list screen. The factory takes the application, client
 * properties and the screen's view as bound instances, and inject fills that screen's fields from
 * the three listed modules.
 */
package com.syvavia.presentation.chatlist

import android.app.Application
import com.syvavia.core.ClientProperties
import com.syvavia.core.model.socket.SocketScope
import com.syvavia.data.group.di.GroupDataModule
import dagger.BindsInstance
import dagger.Component

@Component(modules = [ChatListFragmentModule::class, GroupDataModule::class, SocketScope::class])
interface ChatListFragmentComponent {

    fun inject(fragment: ChatListFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance application: Application,
            @BindsInstance clientProperties: ClientProperties,
            @BindsInstance view: ChatListFragmentContract.View
        ): ChatListFragmentComponent
    }
}
