/*
 * Shows a dialog that lists videos under two tabs, playlist and folder, through one shared
 * PlaylistAdapter. Callers store the tab, the title, the current path and three lists with
 * setData. Nothing is redrawn until refresh runs, which x calls once after it sets up the list and
 * the tab listeners. refresh picks the list for the current tab, highlights that tab and submits
 * the list to the adapter. TabClickListener changes currentTab and calls refresh again.
 */
package app.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.emoji2.text.o_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.media.FileData
import app.ui.binding.DialogPlaylistBinding
import app.util.DensityUtils
import g8.H
import g8.I
import g8.J
import g8.j
import com.video.player.easy.downloader.R
import ui.dialog.BaseBindingDialog

class PlaylistDialog : BaseBindingDialog<DialogPlaylistBinding>() {
    /** Called with the tab and the path of the item picked in the list. */
    var onItemSelected: ((Any, Any?) -> Any?)? = null

    fun setListener(listener: (String) -> Unit) {
        // Wraps the string callback so the stored two-argument callback ignores its first
        // argument; a path that is not a String throws ClassCastException at the cast.
        onItemSelected = { _, path -> listener(path as String) }
    }

    private var title: String? = null
    var videoPath: String = ""
    /** The path of the video playing, which the list scrolls to. */
    val currentVideoPath: String get() = videoPath

    var currentTab: String = TAB_PLAYLIST
    private val playlistAdapter: PlaylistAdapter = PlaylistAdapter(this)
    val adapter: PlaylistAdapter get() = playlistAdapter

    private var playList: List<Any> = emptyList()
    private var allFileList: List<Any> = emptyList()
    private var tagFileList: List<Any> = emptyList()

    /**
     * Row height in pixels, converted from 66 dp once when the dialog is built.
     */
    val itemHeight: Int = DensityUtils.dpToPx(66.0f)
    /** The largest thumbnail edge in the list: one row's height. */
    val peekHeight: Int get() = itemHeight

    /**
     * Only stores the values; they appear after refresh runs, either called directly or through x.
     */
    fun setData(
        tab: String,
        title: String?,
        videoPath: String,
        playList: List<Any>,
        allFileList: List<Any>,
        tagFileList: List<Any>,
    ) {
        this.currentTab = tab
        this.title = title
        this.videoPath = videoPath
        this.playList = playList
        this.allFileList = allFileList
        this.tagFileList = tagFileList
    }

    override fun x(): Unit = binding.run {
        dialog?.let {
            (it as? g8.h_2)?.j()?.let { sheet ->
                sheet.H(0)
                sheet.J = true
                sheet.I(3)
            }
        }
        binding.srvRoot.isEnabled = false
        rvList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = playlistAdapter
        }

        // TabClickListener maps 0 to the playlist tab and any other number to the folder tab.
        tvPlaylist.setOnClickListener(TabClickListener(o_2.v(tvPlaylist, "tvPlaylist"), this@PlaylistDialog, 0))
        tvFolder.setOnClickListener(TabClickListener(o_2.v(tvFolder, "tvFolder"), this@PlaylistDialog, 1))

        refresh()
    }

    override fun v(inflater: LayoutInflater, group: ViewGroup?): ViewBinding? {
        return DialogPlaylistBinding.inflate(this.layoutInflater, null, false)
    }
    override fun w() {}

    companion object {
        const val TAB_PLAYLIST: String = "TAB_PLAYLIST"
        const val TAB_FOLDER: String = "TAB_FOLDER"
    }

    fun refresh() {
        val str: String? = title
        // The folder tab shows the title unless it is null, empty or the PRIVATE_FOLDER marker; in
        // those cases it keeps its previous text.
        str.takeIf {
            !it.isNullOrEmpty() && it != "PRIVATE_FOLDER"
        }?.let {
            binding.tvFolder.text = it
        }

        if ("TAB_PLAYLIST" == currentTab) {
            binding.tvPlaylist.setBackgroundResource(R.drawable.bg_c1_r8)
            binding.tvFolder.background = null
            playlistAdapter.submitList(playList) { playlistAdapter.notifyDataSetChanged() }
        } else {
            binding.tvPlaylist.background = null
            binding.tvFolder.setBackgroundResource(R.drawable.bg_c1_r8)

            // A non-empty title, PRIVATE_FOLDER included, selects the tag list. With no title, the
            // folder tab shows every FileData item from allFileList and drops entries of other
            // types.
            if (!str.isNullOrEmpty()) {
                playlistAdapter.submitList(tagFileList) { playlistAdapter.notifyDataSetChanged() }
            } else {
                val ls = ArrayList<Any>()
                for (data in allFileList) {
                    if (data is FileData) {
                        ls.add(data)
                    }
                }
                playlistAdapter.submitList(ls) { playlistAdapter.notifyDataSetChanged() }
            }
        }
        (dialog as? g8.h_2)?.j()?.I(3)
    }
}
