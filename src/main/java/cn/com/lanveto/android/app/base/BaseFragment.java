/*
 * Supplies the shared parts of the app's pages. It provides a click listener and init hooks that
 * do nothing until overridden, and a back-press hook that the host activities ask first. It also
 * keeps a single wait dialog per fragment, made on its first show and reused afterwards with new
 * text.
 */
package cn.com.lanveto.android.app.base;

import android.app.Application;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.utils.DialogHelper;

/**
 * Base of the pages. Subclasses inflate their own view and call initView themselves.
 */
public class BaseFragment extends Fragment implements View.OnClickListener, BaseFragmentInterface {

    protected LayoutInflater mInflater;

    private ProgressDialog _waitDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // Only the inflater is kept here; the base Fragment returns no view, so a subclass must
        // inflate and return its own.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public Application getApplication() {
        return getActivity().getApplication();
    }

    /**
     * @return true when the page handled the back press itself
     */
    public boolean onBackPressed() {
        return false;
    }

    protected ProgressDialog showWaitDialog() {
        return showWaitDialog(getString(R.string.loading));
    }

    protected ProgressDialog showWaitDialog(String text) {
        // The dialog is built once; later calls only change its message, for example from the
        // default loading text to a custom one, and show it again.
        if (_waitDialog == null) {
            _waitDialog = DialogHelper.getWaitDialog(getActivity(), text);
        }
        _waitDialog.setMessage(text);
        _waitDialog.show();
        return _waitDialog;
    }

    protected void hideWaitDialog() {
        // Does nothing if no dialog was ever shown.
        if (_waitDialog != null) {
            _waitDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }
}
