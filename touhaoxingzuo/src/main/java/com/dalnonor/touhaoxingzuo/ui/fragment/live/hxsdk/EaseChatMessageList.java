/*
 * Shows a room conversation as a plain ListView with one row per message, built from the sender's
 * nickName attribute and the text body. init looks up the conversation, creating it if needed,
 * attaches the adapter and a row tap handler, then scrolls to the end. Each refresh variant posts
 * a reload of the conversation's messages to the view's thread. Two variants then move the
 * selection, one to the last row and one to a given position. Taps on failed rows are offered to
 * the item click listener for a resend, and rows still sending are reported to it each time they
 * are drawn.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.touhaoxingzuo.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list of a room: the messages of its conversation, one row each ("nick：text"). The refresh
 * calls may come from IM threads; the list changes on the main thread.
 */
public class EaseChatMessageList extends RelativeLayout {
    public interface MessageListItemClickListener {
        /** a row shows a message still being sent */
        void onMessageInProgress(EMMessage message);

        /** a failed message's row was tapped; true when handled */
        boolean onResendClick(EMMessage message);
    }

    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private EMConversation conversation;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversation of toChatUsername; the notices are shown by the room in the list header. */
    public void init(String toChatUsername, int chatType, Object customChatRowProvider, String systemNotice, String roomNotice) {
        // Passing true creates the conversation when none exists yet, so later reloads have one to
        // read.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, CommonUtils.getConversationType(chatType), true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            // A tap is passed on only for a FAIL message and only when a listener is set.
            if (item instanceof EMMessage && ((EMMessage) item).status() == EMMessage.Status.FAIL && itemClickListener != null) {
                itemClickListener.onResendClick((EMMessage) item);
            }
        });
        refreshSelectLast();
    }

    public ListView getListView() {
        return listView;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public void refresh() {
        // Reloads without moving the current scroll position.
        post(adapter::reload);
    }

    public void refreshSelectLast() {
        post(() -> {
            adapter.reload();
            // Selecting getCount minus one shows the last row. With no messages the index is -1.
            listView.setSelection(listView.getCount() - 1);
        });
    }

    public void refreshSeekTo(int position) {
        post(() -> {
            adapter.reload();
            listView.setSelection(position);
        });
    }

    /** The text a row shows for message. */
    static String rowText(EMMessage message) {
        // The nickName attribute is preferred, with the sender id as the fallback, and a non-text
        // body contributes an empty text. For example, nickName "nick" and text "hi" give
        // "nick：hi".
        String nick = message.getStringAttribute("nickName", message.getFrom());
        String text = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        return nick + "：" + text;
    }

    private class MessageAdapter extends BaseAdapter {
        private List<EMMessage> messages = new ArrayList<>();

        void reload() {
            // Before init there is no conversation, so the list shows nothing.
            messages = conversation == null ? new ArrayList<>() : conversation.getAllMessages();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row offered for reuse keeps its old contents, so the text is set on every call.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_msg, parent, false);
            EMMessage message = getItem(position);
            ((TextView) row.findViewById(R.id.mTvChatMsgList)).setText(rowText(message));
            // This runs on every draw of the row, so the listener can hear about the same
            // in-progress message many times.
            if (message.status() == EMMessage.Status.INPROGRESS && itemClickListener != null) {
                itemClickListener.onMessageInProgress(message);
            }
            return row;
        }
    }
}
