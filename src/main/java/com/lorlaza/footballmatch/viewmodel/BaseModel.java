/*
 * Base for LiveData models: subclasses post outcomes such as SUCCESS, NO_DATA or a Throwable to
 * requestResult, which observers read through getRequestResult.
 */
package com.lorlaza.footballmatch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

public class BaseModel {
    protected String NO_DATA ="no data";
    protected String SUCCESS="success";

    protected MutableLiveData<Object> requestResult = new MutableLiveData<>();

    public MutableLiveData<Object> getRequestResult() {
        return requestResult;
    }

}
