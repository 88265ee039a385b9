package config

import android.content.res.Configuration

/** The guide screens read the configuration through ResourceUtils. */
fun app.util.ResourceUtils.getConfiguration(): Configuration = AppConfiguration.current()
