package app.chat.model;

import c.s.d.j_2;

import i.f_2;
import i.n.c.Intrinsics;

import java.util.List;

public final class ChatItemDiffCallback extends j_2.b_2 {
    public final List<ChatMessageItem> newItems;
    public final List<ChatMessageItem> oldItems;

    public ChatItemDiffCallback(List<ChatMessageItem> list, List<ChatMessageItem> list2) {
        if (list == null) {
            Intrinsics.a("oldItems");
            throw null;
        } else if (list2 != null) {
            this.oldItems = list;
            this.newItems = list2;
        } else {
            Intrinsics.a("newItems");
            throw null;
        }
    }

    @Override
    public int b() {
        return this.newItems.size();
    }

    // Only outgoing messages are compared by their server id.
    @Override
    public boolean a(int i, int i2) {
        ChatMessageItem oldItem = this.oldItems.get(i);
        ChatMessageItem newItem = this.newItems.get(i2);
        ChatMessageItem.ItemType type = oldItem.type;
        if (type != ChatMessageItem.ItemType.OUT_TEXT && type != ChatMessageItem.ItemType.OUT_AUDIO) {
            return true;
        }
        if (oldItem.getMessageId() == newItem.getMessageId()) {
            return true;
        }
        return false;
    }

    @Override
    public int c() {
        return this.oldItems.size();
    }

    @Override
    public boolean b(int i, int i2) {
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
                if (Intrinsics.a((Object) oldItem.getClientMessageId(), (Object) newItem.getClientMessageId())) {
                    return true;
                }
                return false;
            default:
                throw new f_2();
        }
    }
}
