/*
 * Custom view that holds a list of squad players and requests a redraw whenever a new list is set,
 * so that onDraw runs against the latest list.
 */
package com.lorlaza.footballmatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lorlaza.footballmatch.bean.Squad;

import java.util.ArrayList;
import java.util.List;

public class FootballSquareView extends View {
    private List<Squad.SoccerPlayer> playerList = new ArrayList<Squad.SoccerPlayer>();

    public FootballSquareView(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list by reference rather than copying it. The list must be non-null
     * because onDraw calls size() on it.
     */
    public void setPlayerList(List<Squad.SoccerPlayer> list) {
        playerList = list;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);

        if (playerList.size() > 0) {
            for (int i = 0; i < playerList.size(); i++) {

            }
        }
    }

}
