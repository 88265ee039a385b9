package app.bookmark.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LanguageSelectBinding
import locale.LanguageModel
import locale.LanguageRegistry
import locale.LocaleHelper
import ui.dialog.BaseBindingDialog

/**
 * Dialog cho phép người dùng chọn ngôn ngữ từ danh sách.
 * - Tìm ngôn ngữ hiện được chọn.
 * - Xác định vị trí của nó trong danh sách.
 * - Khởi tạo LanguageAdapter để hiển thị theo danh sách.
 */
class LanguageSelectDialog : BaseBindingDialog<LanguageSelectBinding>() {
    /**
     * Stays -1 when the stored tag is missing from the registry.
     */
    var selectedIndex = -1
    var onLanguageSelected: ((LanguageModel) -> Unit)? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LanguageSelectBinding {
        return LanguageSelectBinding.inflate(inflater)
    }

    override fun setupViews() {
        /**
         * - Lấy LanguageModel theo `selectedLanguageTag` từ LanguageRegistry.languages.
         * → Dùng để xác định ngôn ngữ nào đã được chọn hiện tại.
         */
        val selectedLanguage = LanguageRegistry.languages[LocaleHelper.getSelectedLanguageTag()]
        val adapter = LanguageAdapter(this)
        // Index follows the registry's iteration order, which must match the list submitted below.
        val list = LanguageRegistry.languages.values
        /**
         * So sánh uploadLocal để xác định index của ngôn ngữ đã chọn.
         * Gán selectedIndex để đánh dấu item nào nên được check.
         */
        list.forEachIndexed { index, language ->
            if (selectedLanguage?.uploadLocal == language.uploadLocal) selectedIndex = index
        }
        // Set before submitList so the first bind already shows the check.
        adapter.selectedPosition = selectedIndex
        adapter.submitList(list.toList())
        binding.recyclerview.adapter = adapter
    }

    override fun onReady() {
    }
}
