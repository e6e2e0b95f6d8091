/*
 * Runs after the letter list is bound and calls setSelection with the list view's getBottom value
 * to move the list toward its end.
 */
package com.selrirex.activity;

final class ScrollToBottomRunnable implements Runnable {

    final LetterListResponseListener response;

    ScrollToBottomRunnable(LetterListResponseListener response) {
        this.response = response;
    }

    @Override
    public void run() {
        response.activity.listView.setSelection(response.activity.listView
                .getBottom());
    }

}
