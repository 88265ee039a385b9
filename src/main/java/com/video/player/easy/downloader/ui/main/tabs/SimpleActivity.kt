/*
 * Hosts one fragment, chosen by class name, under a title bar. start puts the title and the
 * fragment's class name into the intent extras, and initView reads them back, sets the back arrow
 * to finish, and adds the fragment only on a fresh creation. StorageFragment draws nothing itself:
 * on creation it opens the all-videos screen and finishes its host.
 */
package com.video.player.easy.downloader.ui.main.tabs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.binding.ActivityFragmentBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.video.player.easy.downloader.ui.file.MediaFileAllActivity

/** A titled screen that hosts one fragment, named by class. */
class SimpleActivity : BaseActivity<ActivityFragmentBinding>() {
    companion object {
        fun start(context: Context, title: String, fragment: Class<out Fragment>) {
            context.startActivity(
                Intent(context, SimpleActivity::class.java).putExtra("title", title).putExtra("fragment", fragment.name)
            )
        }
    }

    override fun createBinding(): ViewBinding = ActivityFragmentBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.ivTitleBack.setOnClickListener { finish() }
        // Without a fragment name there is nothing to show, so the screen closes; the title and
        // back arrow are already set by then.
        val name = intent.getStringExtra("fragment") ?: return finish()
        // On a restore the fragment manager re-creates the fragment from saved state, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment, supportFragmentManager.fragmentFactory.instantiate(classLoader, name))
                .commit()
        }
    }
}

/** Device storage: every video on the device, shown by the all-videos screen. */
class StorageFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(requireContext(), MediaFileAllActivity::class.java))
        // Finishing the host means going back from the all-videos screen does not land on an empty
        // titled screen.
        activity?.finish()
    }
}
