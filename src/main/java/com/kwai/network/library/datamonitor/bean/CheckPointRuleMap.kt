package com.kwai.network.library.datamonitor.bean

/** The data-monitor rules of one check point: rule name to rule, and a script run on the data first. */
class CheckPointRuleMap {
    @JvmField var rules: HashMap<String, Rule>? = null
    @JvmField var dataScript: String = ""

    class Rule {
        @JvmField var script: String = ""
        @JvmField var sampleRate: Float = 1f
        @JvmField var versionRule: VersionRule? = null
        @JvmField var disabled: Boolean = false
    }

    class VersionRule {
        @JvmField var minVersion: String = ""
        @JvmField var maxVersion: String = ""
    }
}

/** All check points' rules, by data type key. */
class DataCheckRuleMap {
    @JvmField var checkPoints: HashMap<String, CheckPointRuleMap> = HashMap()
}
