package com.lorlaza.footballmatch.presenter;

import android.arch.lifecycle.j;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.ErrorConsumer;
import com.lorlaza.footballmatch.api2.LogConsumer;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.TabBean;

import io.reactivex.a.b.a;
import io.reactivex.b.e;

import java.util.List;
import java.util.Map;

/**
 * Does not extend BaseViewModel, so there is no status holder. Callers only observe tabs.
 */
public class TabListViewModel {
    private j<BaseEntity<List<TabBean>>> tabs=new j<>();

    public TabListViewModel() {
        // Stays null until the first response.
        this.tabs.a((BaseEntity<List<TabBean>>)null);
    }

    public void loadTabs(Map<String,Object> paramMap){
        ApiRepository.getInstance().getTabs(paramMap).a(a.a())
                .a(new ErrorConsumer())
                .b(new LogConsumer() )
                .a(new e(){

                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseEntity<List<TabBean>>) o);
                    }

                    public void handleResult(BaseEntity<List<TabBean>> result) throws Exception {
                        // Stores the whole response whatever its code. Observers must check the
                        // code before using the list.
                        tabs.a(result);
                    }
                },new e(){
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }
                    // Errors leave tabs unchanged, so observers keep the previous value, or null
                    // if nothing was loaded.
                    public void handleError(Throwable result) throws Exception {
                        //加载失败时不做处理
                    }
                });
    }

    public j<BaseEntity<List<TabBean>>> getTabs() {
        return tabs;
    }
}
