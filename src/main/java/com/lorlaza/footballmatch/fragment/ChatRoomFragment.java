/*
 * Runs a match chat panel: a RecyclerView of chat messages plus an input box whose send button
 * either posts a plain "chatmsg" or, in bullet-comment mode, a "barmsg" after a confirmed server
 * request. Outgoing messages leave the fragment only as JSON strings passed to the host activity
 * through OnSendDanMuListener, which onAttach requires. Incoming messages arrive through
 * setChatList (first list only) and addMessage. The bullet path is asynchronous: requestDanmuSend
 * submits a signed request, and AdddataView reads the input box again when the result arrives and
 * sends its filtered text.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.adapter.ChatAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ChatBean;
import com.lorlaza.footballmatch.customview.Popview;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.SubmitViewModel;
import com.tordarel.seed.util.Md5Util;
import com.lorlaza.footballmatch.utils.SensitiveWordFilter;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomFragment extends BaseFragment implements View.OnClickListener, EntityCallback, ErrorCallback {

	@BindView(R.id.btn_game_chat_send)
	Button mSendButton;
	@BindView(R.id.et_game_chat_send)
	EditText mSendEditText;
	@BindView(R.id.btn_game_chat_danmusend)
	Button mDanMuSendButton;

	@BindView(R.id.tv_game_chat_minlevel)
	TextView mMinlevelTv;

	@BindView(R.id.rc_game_chat)
	RecyclerView mRecyclerView;
	@BindView(R.id.rl_chat)
	RelativeLayout mRelativeLayout;

	@BindView(R.id.ll_chat_levelshow)
	LinearLayout mLinearLayout;


	private ChatAdapter chatAdapter;
	/**
	 * Holds whatever setChatList handed in. initData applies it to the adapter when the list
	 * arrived before the view existed.
	 */
	private List chatMessages = new ArrayList();

	private OnSendDanMuListener sendListener;
	private SensitiveWordFilter wordFilter;

	/**
	 * Chooses what the send button does: false sends a "chatmsg" straight away, true asks for
	 * confirmation first and goes through the server request.
	 */
	private boolean danMuOn = false;
	/**
	 * Set after the first setChatList call; every later list is ignored.
	 */
	private boolean messagesLoaded = false;
	/**
	 * Cached so setLevelVisibility can be called before the views are bound; initData applies the
	 * stored value.
	 */
	private int levelVisibility = View.GONE;
    /**
     * Defaults that the setters below override. danMuCost only appears in the confirmation text,
     * danMuMinLevel gates toggleDanmuMode, and minLevel is only displayed.
     */
    private int danMuCost = 2;
    private int danMuMinLevel = 4;
    private int minLevel = 3;


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_game_chat, container, false);
		ButterKnife.bind(this, rootView);

		return rootView;
	}

	@Override
	protected void initListeners() {
		mSendButton.setOnClickListener(this);
		mDanMuSendButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		mLinearLayout.setVisibility(levelVisibility);
		chatAdapter = new ChatAdapter(getContext());
		// chatMessages starts as an empty list, so the adapter is only filled here when
		// setChatList already ran.
		if (chatMessages != null && chatMessages.size() != 0) {
			chatAdapter.setData(chatMessages);
		}
		LinearLayoutManager lm = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
		mRecyclerView.setLayoutManager(lm);
		mRecyclerView.setAdapter(chatAdapter);
		wordFilter = new SensitiveWordFilter();
		updateMinLevelText(minLevel);
	}

	public interface OnSendDanMuListener {

		void sendMessage(String string);

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnSendDanMuListener) {
			sendListener = (OnSendDanMuListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnSendDanMuListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment stops referencing the activity after it detaches.
		sendListener = null;
	}

	@Override
	public void onClick(View v) {
        JSONObject obj;
		switch (v.getId()) {
			case R.id.btn_game_chat_send:
                obj = new JSONObject();
				if (danMuOn) {
					// Blank or whitespace-only input shows a hint toast and sends nothing; the
					// plain path below applies the same check.
					if (mSendEditText.getText().toString().trim().equals("")) {
						ToastUtils.showToastRes(v.getContext(), R.string.chatroommsg);
					} else {
						// The danmuremind resource is a format string filled with danMuCost; with
						// the default of 2, the dialog message shows 2.
						String danmuremind = String.format(v.getContext().getResources().getString(R.string.danmuremind), danMuCost);
						Popview.Builder builder = new Popview.Builder(v.getContext());
						builder.setTitle("温馨提示");
						builder.setMessage(danmuremind);
						// Only the positive button continues to the server request. The text stays
						// in the box because AdddataView reads it from there later.
						builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								requestDanmuSend();
							}
						});
						builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.create().show();
					}
				} else {
					try {
						if (mSendEditText.getText().toString().trim().equals("")) {
							ToastUtils.showToastRes(v.getContext(), R.string.chatroommsg);
							return;
						}
						obj.put("msgType", "chatmsg");
						// Sensitive words are replaced with "*". If the filtered result is empty,
						// nothing is sent and the hint toast is shown. Otherwise the JSON becomes
						// {"msgType":"chatmsg","chatMsg":filtered}.
						String s = wordFilter.replaceSensitiveWords(getActivity(), mSendEditText.getText().toString(), "*");
						if (TextUtils.isEmpty(s)) {
							ToastUtils.showToastRes(v.getContext(), R.string.chatroommsg);
							return;
						}
						obj.put("chatMsg", s);
						sendListener.sendMessage(obj.toString());
						// The box is cleared only after the message has been handed to the host.
						mSendEditText.setText("");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			case R.id.btn_game_chat_danmusend:
				toggleDanmuMode();
				break;
		}
	}


	// Submits the signed bullet-comment request; the message is sent in AdddataView on success.
	private void requestDanmuSend() {
		// The loading dialog stays up until AdddataView or OnErrorIntent dismisses it.
		LoadingDialog.show(getContext(), "发送中");
		String timeTemp = getCurrentTime();
		// The signature is the MD5 of "time=…&token=…&userId=…" with a fixed suffix appended. The
		// same timeTemp is passed alongside it so the submitted time and the signed time match.
		String presign = Md5Util.md5("time=" + timeTemp + "&token=" + token + "&userId=" + userId + "YOUR_APP_SECRET");
		new SubmitViewModel().submitInfo(getActivity(), token, userId + "", timeTemp, presign, (EntityCallback) this, (ErrorCallback) this);
	}


	private void toggleDanmuMode() {
		// userLevel is parsed as an integer on each toggle. For example, with danMuMinLevel 4, a
		// level-3 user only gets the toast and the mode stays unchanged.
		if (Integer.valueOf(userLevel) >= danMuMinLevel) {
			if (danMuOn) {
				mDanMuSendButton.setBackground(getResources().getDrawable(R.drawable.etbg));
				mDanMuSendButton.setTextColor(getResources().getColor(R.color.wordfushe));
				Drawable drawable = getResources().getDrawable(R.drawable.saishi_zuqiu_hui);
				// setCompoundDrawables draws nothing without bounds, so the bounds are set from
				// the drawable's own width and minimum height.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
				mDanMuSendButton.setCompoundDrawables(drawable, null, null, null);

				mSendEditText.setBackground(getResources().getDrawable(R.drawable.etbg));
				// Only switching back to plain mode resets the send button's background; entering
				// bullet mode leaves it as it is.
				mSendButton.setBackground(getResources().getDrawable(R.drawable.etbluebg));
				mSendEditText.setHintTextColor(getResources().getColor(R.color.wordfushe));
				danMuOn = false;
			} else {
				mDanMuSendButton.setBackground(getResources().getDrawable(R.drawable.etbgdanmu));
				mDanMuSendButton.setTextColor(getResources().getColor(R.color.primaryblue));
				Drawable drawable = getResources().getDrawable(R.drawable.saishi_zuqiu_lan);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
				mDanMuSendButton.setCompoundDrawables(drawable, null, null, null);

				mSendEditText.setBackground(getResources().getDrawable(R.drawable.etbgdanmu));
				mSendEditText.setHintTextColor(getResources().getColor(R.color.primaryblue));
				danMuOn = true;
			}
		} else {
			ToastUtils.showToast(getContext(), "LV" + danMuMinLevel + "以上用户可以发弹幕");
		}
	}

	public void setChatList(List<ChatBean.MessageModelBean.ChatInfoListBean> chatList) {
		// Only the first list is taken. If the adapter does not exist yet, initData applies the
		// stored list later.
		if (!messagesLoaded) {
			chatMessages = chatList;
			if (chatAdapter != null) {
				chatAdapter.setData(chatMessages);
			}
			messagesLoaded = true;
		}
	}

	public void setLevelVisibility(int vis) {
		levelVisibility = vis;
		// When the view is bound, the user info is reloaded and the visibility applied now;
		// otherwise the value waits for initData.
		if (mLinearLayout != null) {
			loadUserInfo();
			mLinearLayout.setVisibility(levelVisibility);
		}
	}

	public void addMessage(ChatBean.MessageModelBean.ChatInfoListBean chatBean) {
		// Messages arriving before initData are not shown, because chatAdapter is still null. The
		// list scrolls to the last item only for the current user's own messages.
		if (chatAdapter != null) {
			chatAdapter.addData(chatBean);
			if (chatBean.getUserId().equals(userId)) {
				mRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
			}

		}
	}

    public void setDanMuCost(int cost) {
        danMuCost = cost;
    }
    public void setDanMuMinLevel(int level) {
        danMuMinLevel = level;
    }

    public void setMinLevel(int level) {
        // The label updates at once if bound; the cost and level setters above take effect on
        // their next use.
        minLevel = level;
        updateMinLevelText(minLevel);
    }
    private void updateMinLevelText(int level) {
        if (mMinlevelTv != null) {
            mMinlevelTv.setText("会员及LV" + level + "以上用户可以发言");
        }

    }

	@Override
	public void AdddataView(BaseEntity baseEntity) {
        JSONObject obj;
        LoadingDialog.dismiss();
		// A code of "0" counts as success and sends a "barmsg" with the current filtered text; any
		// other code shows the server's msg as a toast.
		if (baseEntity.getCode().equals("0")) {
			obj = new JSONObject();
			try {
				obj.put("msgType", "barmsg");
				String s = wordFilter.replaceSensitiveWords(getActivity(), mSendEditText.getText().toString(), "*");
				if (TextUtils.isEmpty(s)) {
					ToastUtils.showToastRes(getContext(), R.string.chatroommsg);
					return;
				}
				obj.put("chatMsg", s);
				sendListener.sendMessage(obj.toString());
				mSendEditText.setText("");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			ToastUtils.showToast(getContext(),baseEntity.getMsg());
		}
	}

	@Override
	public void OnErrorIntent(Throwable throwable) {
		LoadingDialog.dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (wordFilter != null) {
			// The filter is released with the view, and initData creates a new one when the view
			// is rebuilt.
			wordFilter.release();
		}
	}

	@Override
	public void onDestroy() {
		// Dismissed before super so a pending request cannot leave the loading dialog showing
		// after the fragment is gone.
		LoadingDialog.dismiss();
		super.onDestroy();
	}

}
