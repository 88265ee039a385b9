/*
 * Opens a full-screen activity that shows one fragment, named by class in the launch intent, with
 * string arguments carried in a Bundle. start packs the class name and arguments into the intent,
 * and onCreate reads them back into the content view.
 */
package com.kwai.network.ads

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Hosts a Kwai ad page fragment full screen. */
class AdFragmentActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState != null) return
        // Without a fragment name there is nothing to show, so the activity closes.
        val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        private const val EXTRA_FRAGMENT = "ad_fragment"
        private const val EXTRA_ARGS = "ad_fragment_args"

        fun start(activity: Activity, fragment: Class<out Fragment>, args: Map<String, String>) {
            val bundle = Bundle().apply { args.forEach { (k, v) -> putString(k, v) } }
            activity.startActivity(
                Intent(activity, AdFragmentActivity::class.java)
                    .putExtra(EXTRA_FRAGMENT, fragment.name).putExtra(EXTRA_ARGS, bundle)
            )
        }
    }
}
