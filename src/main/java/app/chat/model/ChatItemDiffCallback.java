/*
 * Tells RecyclerView's DiffUtil how an old and a new list of chat rows line up. Two rows match
 * when their types agree and their keys agree: the day for date rows, the server id for incoming
 * messages and the client id for outgoing ones. Content counts as changed only for outgoing rows
 * whose server id differs, so a message that gets its id after sending is redrawn.
 */
package app.chat.model;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChatItemDiffCallback extends DiffUtil.Callback {
    public final List<ChatMessageItem> newItems;
    public final List<ChatMessageItem> oldItems;

    /**
     * Both lists are required; the first argument is the old list and the second the new one, and
     * both are stored as given.
     */
    public ChatItemDiffCallback(List<ChatMessageItem> list, List<ChatMessageItem> list2) {
        if (list == null) {
            Intrinsics.checkParameterIsNotNull(null, "oldItems");
            throw null;
        } else if (list2 != null) {
            this.oldItems = list;
            this.newItems = list2;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "newItems");
            throw null;
        }
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    // Only outgoing messages are compared by their server id.
    @Override
    public boolean areContentsTheSame(int i, int i2) {
        ChatMessageItem oldItem = this.oldItems.get(i);
        ChatMessageItem newItem = this.newItems.get(i2);
        ChatMessageItem.ItemType type = oldItem.type;
        if (type != ChatMessageItem.ItemType.OUT_TEXT && type != ChatMessageItem.ItemType.OUT_AUDIO) {
            return true;
        }
        // Example: an outgoing row stored with id 0 before sending and with 57 after gives false,
        // so DiffUtil rebinds it.
        if (oldItem.getMessageId() == newItem.getMessageId()) {
            return true;
        }
        return false;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        ChatMessageItem oldItem = this.oldItems.get(i);
        ChatMessageItem newItem = this.newItems.get(i2);
        if (oldItem.type != newItem.type) {
            return false;
        }
        ChatMessageItem.ItemType type = oldItem.type;
        switch (type) {
            case DATE:
                if (oldItem.dateMillis == newItem.dateMillis) {
                    return true;
                }
                return false;
            case INCOME:
                if (oldItem.getMessageId() == newItem.getMessageId()) {
                    return true;
                }
                return false;
            case OUT_TEXT:
            case OUT_AUDIO:
                // Outgoing rows are keyed by client id because their server id can still be 0.
                if (Intrinsics.areEqual(oldItem.getClientMessageId(), newItem.getClientMessageId())) {
                    return true;
                }
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
