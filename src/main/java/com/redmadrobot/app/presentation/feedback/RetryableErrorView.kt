/*
 * Adds nothing to ErrorMessageView and gives the same contract another type.
 */
package com.redmadrobot.app.presentation.feedback

interface RetryableErrorView : ErrorMessageView {
}
