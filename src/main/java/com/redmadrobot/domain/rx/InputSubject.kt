package com.redmadrobot.domain.rx

import android.widget.EditText
import com.redmadrobot.domain.textinput.EditTextObserver
import io.reactivex.subjects.PublishSubject

/**
 * Text changes of a bound field, as the screens call them; the watching is EditTextObserver's.
 */
class InputSubject : EditTextObserver() {

    fun bind(editText: EditText): PublishSubject<String> = observeText(editText)
}
