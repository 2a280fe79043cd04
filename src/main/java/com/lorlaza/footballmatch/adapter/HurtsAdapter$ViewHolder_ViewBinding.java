/*
 * Binds the four injury text views of a HurtsAdapter.ViewHolder. The constructor resolves the
 * name, position, reason and matches views by id with a type check, and unbind clears the binder's
 * reference and then all four fields. Each binding can be unbound once; a second call throws
 * IllegalStateException.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class HurtsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HurtsAdapter.ViewHolder target;

    @UiThread
    public HurtsAdapter$ViewHolder_ViewBinding(HurtsAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, fails here with an exception naming the field.
        target.tvInjuredName = Utils.findRequiredViewAsType(source, R.id.tv_injured_name, "field 'tvInjuredName'", TextView.class);
        target.tvInjuredPosition = Utils.findRequiredViewAsType(source, R.id.tv_injured_position, "field 'tvInjuredPosition'", TextView.class);
        target.tvInjuredReason = Utils.findRequiredViewAsType(source, R.id.tv_injured_reason, "field 'tvInjuredReason'", TextView.class);
        target.tvInjuredMatches = Utils.findRequiredViewAsType(source, R.id.tv_injured_matches, "field 'tvInjuredMatches'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HurtsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInjuredName = null;
        target.tvInjuredPosition = null;
        target.tvInjuredReason = null;
        target.tvInjuredMatches = null;
    }
}
