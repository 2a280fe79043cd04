/*
 * Connects the views of an IntelligenceFragment layout to that fragment's fields and later
 * disconnects them. The constructor looks up each id under the given root view with
 * Utils.findRequiredViewAsType and stores the result in the matching field of the target. That
 * lookup raises an exception if a view is missing or has a different type. unbind later sets the
 * same twelve fields and the stored target to null. Construction must come first, and unbind works
 * only once per instance.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class IntelligenceFragment_ViewBinding implements Unbinder
{
	/**
	 * Set in the constructor and set to null by unbind, so null means the bindings were already
	 * cleared.
	 */
	private IntelligenceFragment target;
	
	@UiThread
	public IntelligenceFragment_ViewBinding( IntelligenceFragment target , View source ) 
	{
		this.target = target;
		
		// The quoted text names the field in the exception raised when this id is missing under
		// source or is not a TextView.
		target.home_teamname	= Utils.findRequiredViewAsType( source , R.id.tv_home_teamname	, "field 'home_teamname'"		, TextView		.class );
		target.rvhomegood		= Utils.findRequiredViewAsType( source , R.id.rv_home_good		, "field 'rvhomegood'"			, RecyclerView	.class );
		target.hgnothing		= Utils.findRequiredViewAsType( source , R.id.tv_home_good_nothing, "field 'hgnothing'"			, TextView		.class );
		target.rvhomebad		= Utils.findRequiredViewAsType( source , R.id.rv_home_bad		, "field 'rvhomebad'"			, RecyclerView	.class );
		target.hbnothing		= Utils.findRequiredViewAsType( source , R.id.tv_home_bad_nothing, "field 'hbnothing'"			, TextView		.class );
		target.away_teamname	= Utils.findRequiredViewAsType( source , R.id.tv_away_teamname	, "field 'away_teamname'"		, TextView		.class );
		target.rvawaygood		= Utils.findRequiredViewAsType( source , R.id.rv_away_good		, "field 'rvawaygood'"			, RecyclerView	.class );
		target.agnothing		= Utils.findRequiredViewAsType( source , R.id.tv_away_good_nothing, "field 'agnothing'"			, TextView		.class );
		target.rvawaybad		= Utils.findRequiredViewAsType( source , R.id.rv_away_bad		, "field 'rvawaybad'"			, RecyclerView	.class );
		target.abnothing		= Utils.findRequiredViewAsType( source , R.id.tv_away_bad_nothing, "field 'abnothing'"			, TextView		.class );
		// The network-state views are bound here like the others, so the fragment can switch
		// between the data and error layouts.
		target.hasnet			= Utils.findRequiredViewAsType( source , R.id.ll_hasnet			, "field 'hasnet'"				, LinearLayout	.class );
		target.tvneterror		= Utils.findRequiredViewAsType( source , R.id.tv_neterror		, "field 'tvneterror'"			, TextView		.class );
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		// Copies the target to a local so the field can be set to null first while the local is
		// still used below.
		IntelligenceFragment target = this.target;
		
		// A second call ends here, so each binding can be released only once.
		if ( target == null ) throw new IllegalStateException("Bindings already cleared.");
		
		this.target = null;
		
		// After this the fragment keeps no references to the views of the layout that was torn
		// down.
		target.home_teamname	= null;
		target.rvhomegood		= null;
		target.hgnothing		= null;
		target.rvhomebad		= null;
		target.hbnothing		= null;
		target.away_teamname	= null;
		target.rvawaygood		= null;
		target.agnothing		= null;
		target.rvawaybad		= null;
		target.abnothing		= null;
		target.hasnet			= null;
		target.tvneterror		= null;
	}
}
