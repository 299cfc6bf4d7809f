/*
 * Shows a horizontal, snapping carousel of chat-list banners that advances by itself and loops.
 * inflate binds the shared model, and render fills it with the visible banners, then attaches a
 * looping scroll listener after a short delay. Dismissing a banner rewrites the stored banner
 * record without it, in a background Realm transaction.
 */
package com.syvavia.presentation.chatlist.renderer.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.syvavia.App.RealmLogger
import com.syvavia.common.renderer.BaseRenderer
import com.syvavia.eko.R
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.eko.databinding.ViewBannerListBinding
import com.syvavia.rx.ErrorConsumer
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import java.util.concurrent.TimeUnit

class ChatListBannerRenderer : BaseRenderer<ChatListBannerData>() {

  /**
   * Set in inflate, so render must not run before inflate.
   */
  lateinit var binding: ViewBannerListBinding
  var model = ChatListBannerListModel()
  /**
   * The layout manager and adapter are created on the first render and reused on later renders.
   */
  var layoutManager: LinearLayoutManager? = null
  var adapter: ChatListBannerAdapter? = null
  var disposable: Disposable? = null
  /**
   * The looping listener attached most recently; each render removes it before a new one may be
   * added.
   */
  var scrollListener: OnScrollListener? = null

  override fun inflate(inflater: LayoutInflater, parent: ViewGroup?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.view_banner_list, parent, false)
    binding.model = this.model
    return binding.root
  }

  override fun render() {
    if (layoutManager == null) {
      layoutManager = LinearLayoutManager(context)
      layoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
      binding.listBanners.layoutManager = layoutManager
    }

    if (adapter == null) {
      adapter = ChatListBannerAdapter(object : ChatListBannerAdapter.OnItemListener {
        override fun onDismiss(item: ChatListBanner) {
          removeBannerFromStorage(item)
        }
      })
      binding.listBanners.adapter = adapter
      // The decoration is added only when the adapter is created, so re-renders do not stack
      // decorations.
      binding.listBanners.addItemDecoration(BannerItemDecoration(binding.listBanners.context))
    }

    // Attaching a PagerSnapHelper sets onFlingListener, and attaching a second one throws, so this
    // check lets render run repeatedly.
    if (binding.listBanners.onFlingListener == null) {
      val pagerHelper = PagerSnapHelper()
      pagerHelper.attachToRecyclerView(binding.listBanners)
    }

    scrollListener?.let {
      // Cancels the old listener's pending auto-scroll so a detached listener cannot move the
      // list.
      it.disposable?.dispose()
      binding.listBanners.removeOnScrollListener(it)
    }
    if (content.shouldBeAdded()) {
      binding.listBannersContainer.visibility = View.VISIBLE
      // Relies on shouldBeAdded() implying a non-null banner list.
      val filteredList = filterDisplayingData(content.banner!!.toMutableList())
      model.bannerList.set(filteredList)
      scrollToFirstPosition()
    } else {
      binding.listBannersContainer.visibility = View.GONE
    }

  }

  private fun scrollToFirstPosition() {
    // Attach the looping scroll listener after a short delay, then move to position 1
    Completable.timer(50, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // itemCount is read when the timer fires, after the new bannerList has been set.
        scrollListener = OnScrollListener(adapter!!.itemCount, layoutManager!!).also { binding.listBanners.addOnScrollListener(it) }
        binding.listBanners.smoothScrollToPosition(1)
      }, ErrorConsumer())
  }

  /**
   * Keeps the input order and drops banners whose shouldBeVisible() is false.
   */
  private fun filterDisplayingData(data: List<ChatListBanner>) : List<ChatListBanner> {
    val displayList = mutableListOf<ChatListBanner>()
    for (banner in data) {
      val isShouldShowed = banner.shouldBeVisible()
      if (isShouldShowed) {
        displayList.add(banner)
      }
    }
    return displayList
  }

  private fun removeBannerFromStorage(item: ChatListBanner) {
    val mutableList = content.banner!!.toMutableList()
    val realmList = RealmList<ChatListBanner>()
    realmList.addAll(mutableList)
    // Removes only the first banner with a matching _id; the break stops iteration right after the
    // list is mutated.
    for (selectedItem in realmList) {
      if (selectedItem._id == item._id) {
        realmList.remove(selectedItem)
        break
      }
    }

    RealmUtil.executeTransactionAsync(RealmLogger.getConfig(), object: RealmUtil.BetterTransaction {
      override fun execute(realm: Realm) {
        val chatListBannerData = realm.where(ChatListBannerData::class.java).findFirst()
        // Edits an unmanaged copy, then deletes every ChatListBannerData and inserts the copy,
        // leaving a single record.
        val realmData = realm.copyFromRealm(chatListBannerData)
        realmData?.banner?.clear()
        realmData?.banner = realmList
        realm.delete(ChatListBannerData::class.java)
        realm.insert(realmData)
      }
    })
  }

  /**
   * Loops the carousel and schedules auto-advance while the list scrolls.
   */
  inner class OnScrollListener(val itemCount: Int, val layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener() {

    var disposable: Disposable? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      // With zero or one item there is nothing to loop or advance to.
      if (itemCount <= 1) {
        return
      }
      // Every scroll event restarts the 6-second timer, so auto-advance happens only after
      // scrolling has stopped for that long.
      autoScrollToNextItem(recyclerView)
      // Jump back from the list ends so the banners loop
      val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
      // With itemCount 5, reaching position 0 jumps to 3, and reaching position 4 jumps to 1.
      if (lastItemPosition == 0) {
        recyclerView.scrollToPosition(itemCount - 2)
      } else if (lastItemPosition == itemCount - 1) {
        recyclerView.scrollToPosition(1)
      }
    }

    private fun autoScrollToNextItem(recyclerView: RecyclerView) {
      disposable?.dispose()
      disposable = Completable.timer(6, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // Advances one position past the last fully visible item at the moment the timer fires.
          recyclerView.smoothScrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition() + 1)
        }, ErrorConsumer())
    }

  }

}
