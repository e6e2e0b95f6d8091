/*
 * Gives fragments shared helpers: starting an activity with a slide transition, short toasts,
 * string lookup by resource id, and hiding the soft keyboard when the fragment is destroyed. The
 * public view, loading and context fields are left for subclasses to fill in their own
 * onCreateView. The helpers here use getActivity() instead of those fields, so they need the
 * fragment to be attached.
 */
package com.selrirex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.selrirex.dialog.LoadingDialog;
import com.yufan.selrirex.R;

public class BaseFragment extends Fragment {
    public static final String TAG = "test";
    public View view;
    public LoadingDialog loading;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return container;
    }

    /**
     * Starts mclass from the host activity, then applies the slide-in-from-right transition;
     * overridePendingTransition only affects a start or finish call made just before it.
     */
    public void Start_Activity(Class<?> mclass) {

        (getActivity()).startActivity(new Intent(getActivity(), mclass));
        openActivityAnim();
    }

    public void Toast_Show(Context context, String reg) {
        Toast.makeText(context, reg, Toast.LENGTH_SHORT).show();
    }

    public void Toast_Show(String reg) {
        Toast.makeText(getActivity(), reg, Toast.LENGTH_SHORT).show();
    }

    public void openActivityAnim() {
        (getActivity()).overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
    }

    /**
     * Mirror of openActivityAnim that slides the other way; like it, it only takes effect right
     * after a start or finish call.
     */
    public void closeActivityAnim() {
        (getActivity()).overridePendingTransition(R.anim.umeng_fb_slide_in_from_left, R.anim.umeng_fb_slide_out_from_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // peekDecorView returns null when the window's decor view was never created, and then
        // there is no window token to hide the keyboard from.
        View v = (getActivity().getWindow().peekDecorView());
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) ((getActivity())).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    public String getStringById(int id) {
        return (getActivity()).getResources().getString(id);
    }

    public void Toast_ShowByStringId(int id) {
        Toast.makeText(getActivity(), getStringById(id), Toast.LENGTH_SHORT).show();
    }

}
