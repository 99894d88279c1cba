package com.redmadrobot.domain.textinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

/**
 * Обозреватель за изменениями текста в EditText
 */
open class EditTextObserver : TextWatcher {
    private var subject: PublishSubject<String>? = null
    private var text: String = ""

    fun getText(): String = text

    protected lateinit var editTextReference: WeakReference<EditText>

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Функция инициализации наблюдения за текущим значением в EditText
     *
     * @param editText - поле, за которым ведется наблюдение
     * @return сабж текстовых изменений
     */
    fun observeText(editText: EditText): PublishSubject<String> {
        // Only a weak reference is kept here; the EditText itself holds this watcher.
        editTextReference = WeakReference(editText)
        editText.addTextChangedListener(this)
        // Seeds text with the current content; the subject does not emit it, only later changes.
        text = editText.text.toString()
        // Each call makes a new subject, so earlier subjects get no further text.
        subject = PublishSubject.create()
        return subject!!
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        text = s.toString()
        subject?.onNext(s.toString())
    }
}
