package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

/**
 * Subclasses post status to liveData: successMessage, emptyMessage, a Throwable or other strings.
 */
public class BaseViewModel {
    protected j<Object> liveData;
    protected String emptyMessage="no data";
    protected String successMessage="success";
    public BaseViewModel() {
        liveData=new j<>();
    }

    public j<Object> getLiveData() {
        return liveData;
    }
}
