package com.kwai.network.library.switchconfig.model

import org.json.JSONObject

/** The switch config the server sends: one item per business, each with its values. */
class AllianceSwitchModel {
    @JvmField var itemWraps: List<SwitchItemModel?>? = null

    class SwitchItemModel {
        @JvmField var biz: String? = null
        @JvmField var values: JSONObject? = null
    }
}
