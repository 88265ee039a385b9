/*
 * Keeps document extension sets in a companion object, one per kind, and documentExtensions joins
 * all six by set union. Entries are lowercase without a dot, and set lookup is case-sensitive.
 */
package file.types

class DocumentFileTypes : ExtensionSubgroup(0) {
    init {
        FileKind.IMG
    }

    companion object {
        val pdfExtensions = setOf("pdf")
        val txtExtensions = setOf("txt")
        val docExtensions = setOf("doc", "docx")
        val pptExtensions = setOf("ppt", "pptx")
        val spreadsheetExtensions = setOf("xls", "xlsx", "csv")
        val designExtensions = setOf("psd", "ai", "dwg", "dxf", "dwt")
        val documentExtensions = docExtensions + spreadsheetExtensions +
                pptExtensions + pdfExtensions + txtExtensions + designExtensions
    }
}
