/*
 * Shows one match's line-ups: a 5-column grid of player positions and a list of injured players
 * for each side. initData reads matchId from the host activity's intent and sets up the four
 * adapters. It then sends a signed request through SquadViewModel and observes two LiveData
 * streams. Squad data goes to showSquad and status strings go to showLoadStatus. A loading dialog
 * is shown for each request and is closed by the first non-null status or by onStop. The retry
 * text sends the same request again.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.HurtsAdapter;
import com.lorlaza.footballmatch.adapter.SquareAdapter;
import com.lorlaza.footballmatch.bean.Squad;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.SquadViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 比赛阵容
 */

public class LineUpFragment extends BaseFragment implements View.OnClickListener
{
	@BindView ( R.id.tv_host_lineup   ) TextView		host_lineup  ;
	@BindView ( R.id.tv_guest_lineup  ) TextView		guset_lineup ;
	@BindView ( R.id.rv_field_host	  ) RecyclerView	rv_field_host;
	@BindView ( R.id.rv_field_guest   ) RecyclerView	rv_field_guest;
	@BindView ( R.id.rv_host_hurts	  ) RecyclerView	host_hurts   ;
	@BindView ( R.id.rv_guest_hurts   ) RecyclerView	guest_hurts  ;
	/**
	 * Shown in place of the host injury list when that side has no injuries.
	 */
	@BindView ( R.id.tv_host_null     ) TextView        tvHostNull   ;
	@BindView ( R.id.tv_guest_null    ) TextView		tvGuestNull  ;
	/**
	 * Visible only after a failed load; clicking it calls loadSquad again.
	 */
	@BindView ( R.id.tv_try_again     ) TextView        tvTryAgain   ;
	/**
	 * Holds all line-up content and is hidden while the retry text is shown.
	 */
	@BindView ( R.id.ll_data          ) LinearLayout    llData       ;

	private   SquareAdapter   hostSquareAdapter  ;
	private   SquareAdapter   guestSquareAdapter ;
	private   HurtsAdapter    hostHurtsAdapter   ;
	private   HurtsAdapter    guestHurtsAdapter  ;

	private   SquadViewModel   lineupPresenter ;
	/**
	 * Falls back to 0 when the intent has no "matchId" extra, and that value is sent as is.
	 */
	private   int             matchId	   ;
	/**
	 * Set in onCreateView and released and set to null in onDestroyView.
	 */
	private   Unbinder        unbinder	   ;
	
	
	@Nullable
	@Override
	public View onCreateView( @NonNull LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState )
	{
		View view = inflater.inflate( R.layout.fragment_game_lineup , container , false );
		// Until this call the @BindView fields are null, so every later method that touches views
		// depends on it.
		unbinder = ButterKnife.bind( this , view );
		return view;

	}
	
	@Override
	public void onViewCreated( View view , @Nullable Bundle savedInstanceState )
	{
		super.onViewCreated( view , savedInstanceState );

	}
	
	@Override
	protected void initListeners()
	{
		tvTryAgain.setOnClickListener( this );
	}
	
	@Override
	protected void initData()
	{
		// Taken from the activity's intent, not from fragment arguments.
		matchId = getActivity().getIntent().getIntExtra( "matchId" , 0 );

		hostSquareAdapter = new SquareAdapter( getActivity() );
		// Five columns match buildFormation's output of 25 cells in 5 rows of 5.
		GridLayoutManager hostFieldLayout = new GridLayoutManager( getActivity() , 5 );
		rv_field_host.setLayoutManager( hostFieldLayout );
		rv_field_host.setAdapter( hostSquareAdapter );

		guestSquareAdapter = new SquareAdapter( getActivity() );
		GridLayoutManager guestFieldLayout = new GridLayoutManager( getActivity() , 5 );
		rv_field_guest.setLayoutManager( guestFieldLayout );
		rv_field_guest.setAdapter( guestSquareAdapter );

		// The parent is passed only to resolve layout params; false keeps the header detached
		// until the adapter adds it.
		View hostHeadView = LayoutInflater.from( getActivity() ).inflate( R.layout.item_lineup_head , ( ViewGroup ) rv_field_host.getParent() , false );
		hostHurtsAdapter = new HurtsAdapter( getActivity() );
		LinearLayoutManager hostHurtsLayout = new LinearLayoutManager( getActivity() , LinearLayoutManager .VERTICAL , false );
		hostHurtsAdapter.addHeaderView(hostHeadView);
		host_hurts.setLayoutManager(hostHurtsLayout);
		host_hurts.setAdapter(hostHurtsAdapter);

		View guestHeadView = LayoutInflater.from( getActivity() ).inflate( R.layout.item_lineup_head , ( ViewGroup ) rv_field_host.getParent() , false );
		guestHurtsAdapter = new HurtsAdapter(getActivity());
		LinearLayoutManager guestHurtsLayout = new LinearLayoutManager( getActivity() , LinearLayoutManager .VERTICAL , false );
		guestHurtsAdapter.addHeaderView(guestHeadView);
		guest_hurts.setLayoutManager(guestHurtsLayout);
		guest_hurts.setAdapter(guestHurtsAdapter);

		// loadSquad calls into lineupPresenter, so the view model must exist before that call.
		lineupPresenter = new SquadViewModel();
		loadSquad();

		// With this fragment as owner, updates arrive only while it is active, and a value posted
		// before these observers were added is still delivered to them.
		lineupPresenter.getSquad().observe( this , squad -> showSquad( squad ) );
		lineupPresenter.getLiveData().observe( this , o -> showLoadStatus( o ) );

	}

	private void showLoadStatus( Object o )
	{
		// A null status is ignored and leaves the dialog open.
		if ( o != null )
		{
			LoadingDialog.dismiss();
			// "no data" counts as a successful load; any other string is treated as a network
			// failure, so the toast, log and retry view appear.
			if ( o.equals("no data") || o.equals("success") )
			{
				tvTryAgain.setVisibility( View.GONE );
				llData.setVisibility( View.VISIBLE );
			}
			else {
				ToastUtils.showToastWithDuration( getActivity() , "请检查网络" , Toast.LENGTH_SHORT );
				Log.e( "netError" , o.toString() );

				tvTryAgain.setVisibility( View.VISIBLE );
				llData.setVisibility( View.GONE );
			}
		}
	}

	private void showSquad( Squad squad ){
		if ( squad != null )
		{
			// A null or empty list shows the placeholder text instead of the list.
			if (squad.homeInjuryList != null && squad.homeInjuryList.size()> 0 )
			{
				hostHurtsAdapter.setData( squad.homeInjuryList );
				tvHostNull.setVisibility(View.GONE);
				host_hurts.setVisibility(View.VISIBLE);
			}
			else
			{
				tvHostNull.setVisibility(View.VISIBLE);
				host_hurts.setVisibility(View.GONE);
			}

			if (squad.awayInjuryList != null && squad.awayInjuryList.size()> 0 )
			{
				guestHurtsAdapter.setData( squad.awayInjuryList );
				tvGuestNull.setVisibility(View.GONE);
				guest_hurts.setVisibility(View.VISIBLE);
			}
			else
			{
				tvGuestNull.setVisibility(View.VISIBLE);
				guest_hurts.setVisibility(View.GONE);
			}

			// When homeList is null or empty the grid keeps what it showed before, which is
			// nothing on the first load.
			if ( squad.homeList != null && squad.homeList.size() > 0 )
			{
				hostSquareAdapter.setData( buildFormation( squad.homeList , false ) );
			}

			if ( squad.awayList != null && squad.awayList.size() > 0 )
			{
				// The away side passes true, so its coordinates are mirrored before cells are
				// chosen.
				guestSquareAdapter.setData( buildFormation( squad.awayList , true ) );
			}
		}
	}

	/**
	 * 按球员坐标排入5x5的阵型格子
	 */
	private List<Squad.SoccerPlayer> buildFormation(List<Squad.SoccerPlayer> squadList , boolean isOpposite )
	{
		// Builds 25 cells in row-major order, cell i at row i/5 and column i%5. Cells that no
		// player maps to stay as blank players with only row and col set.
		List<Squad.SoccerPlayer> soccerPlayers = new ArrayList<>();
		soccerPlayers.clear();
		for (int i = 0; i < 25; i++)
		{
			Squad.SoccerPlayer currentPlayer = new Squad.SoccerPlayer( );

			currentPlayer.row = i/5;
			currentPlayer.col = i%5;

			// Every player is checked against every cell; if two players map to the same cell, the
			// later one in squadList wins.
			for (int j = 0; j < squadList.size(); j++) {
				Squad.SoccerPlayer soccerPlayer = squadList.get(j);

				int currentIndex = 0;
				int dividePoint = 0;
				int modPoint = 0;
				// Here the column index (dividePoint) comes from y and the row index (modPoint)
				// comes from x, each divided by 20 and rounded up when the remainder is above 15.
				// Home example: x=30, y=10 gives column 0 and row 70/20=3 (remainder 10), so index
				// 16 lands on cell i=15. The away side uses 100-y and plain x.
				if ( isOpposite )
				{
					dividePoint = (100 - soccerPlayer.y) / 20;
					modPoint = (100 - soccerPlayer.y) % 20;
					if ( modPoint > 15 )
					{
						dividePoint += 1;
					}
					modPoint = soccerPlayer.x / 20;
					if ( soccerPlayer.x % 20 > 15 )
					{
						modPoint += 1;
					}
				}
				else
				{
					dividePoint = soccerPlayer.y / 20;
					modPoint = soccerPlayer.y % 20;
					if ( modPoint > 15 )
					{
						dividePoint += 1;
					}
					modPoint = (100 - soccerPlayer.x) / 20;
					if ( (100 - soccerPlayer.x) % 20 > 15 )
					{
						modPoint += 1;
					}
				}
				// Clamps rounded values to the last cell; for example y=96 gives 4 with remainder
				// 16, which rounds to 5 and becomes 4.
				dividePoint = Math.min( dividePoint , 4 );
				modPoint = Math.min( modPoint , 4 );
				currentIndex = dividePoint + modPoint * 5;
				// Converts the index to 1-based, because the comparison below uses i+1.
				currentIndex += 1;
				if ( ((i+1)) == currentIndex )
				{
					// Only position, id, name and shirt number are copied; the cell keeps its own
					// row and col.
					currentPlayer.x = soccerPlayer.x;
					currentPlayer.y = soccerPlayer.y;
					currentPlayer.id = soccerPlayer.id;
					currentPlayer.name = soccerPlayer.name;
					currentPlayer.shirtNumber = soccerPlayer.shirtNumber;
				}

			}
			soccerPlayers.add( currentPlayer );
		}
		return soccerPlayers;
	}

	
	/**
	 * 请求阵容数据
	 */
	private void loadSquad() {
		// Shown before every request, including retries; showLoadStatus or onStop closes it.
		LoadingDialog.show( getActivity() , "加载中" );
		String time = getCurrentTime();
		// The TreeMap holds time and matchId in key order when SignUtils.getSign reads them;
		// "sign" is added afterwards, so it is not part of its own input.
		Map<String , Object> map = new TreeMap<>();
		map.put( "time" , time );
		map.put( "matchId" , matchId );
		map.put( "sign" , SignUtils.getSign( map ) );

		lineupPresenter.loadSquad( map );
	}

	@Override
	public void onClick(View v)
	{
		switch ( v.getId() )
		{
			// The retry text is the only view registered with this listener.
			case R.id.tv_try_again:
				loadSquad();
				break;
		}
	}


	@Override
	public void onStop()
	{
		super.onStop();
		// Closes the dialog if the request is still pending when the fragment stops.
		LoadingDialog.dismiss();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The null check, plus clearing the field, stops unbind from running twice, which would
		// throw.
		if ( unbinder != null )
		{
			unbinder.unbind();
			unbinder = null;
		}
	}
}
