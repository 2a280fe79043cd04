/*
 * Base for view models: one status LiveData that subclasses fill with a throwable or with the
 * success or empty message string.
 */
package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.MutableLiveData;

public class BaseViewModel {
    protected MutableLiveData<Object> liveData;
    protected String emptyMessage="no data";
    protected String successMessage="success";
    public BaseViewModel() {
        liveData=new MutableLiveData<>();
    }

    public MutableLiveData<Object> getLiveData() {
        return liveData;
    }
}
