/*
 * Implements DataHolder by ignoring its source and converting every input to an empty string.
 */
package com.kwai.network.ads

class EmptyDataHolder(source: DataSource?) : DataHolder {
    override fun convert(dataHolder: String): String {
        return ""
    }
}
