/*
 * Maps each ChatFragment.InputMode constant's ordinal to a fixed case number, so a switch can
 * branch on MESSAGE, VOICE_INACTIVE and VOICE_ACTIVE as 1, 2 and 3.
 */
package app.chat;

import com.evroren.recradio.chat.ChatFragment;

// Ordinal lookup table for switching on ChatFragment.InputMode.
public final class ChatEventSwitchMap
{
    /**
     * Sized from values(), so any other InputMode constant keeps the int default 0.
     */
    public static final int[] $SwitchMap$com$evroren$recradio$chat$ChatFragment$InputMode = new int[ChatFragment.InputMode.values().length];

    static {
        $SwitchMap$com$evroren$recradio$chat$ChatFragment$InputMode[ChatFragment.InputMode.MESSAGE.ordinal()] = 1;
        $SwitchMap$com$evroren$recradio$chat$ChatFragment$InputMode[ChatFragment.InputMode.VOICE_INACTIVE.ordinal()] = 2;
        $SwitchMap$com$evroren$recradio$chat$ChatFragment$InputMode[ChatFragment.InputMode.VOICE_ACTIVE.ordinal()] = 3;
    }
}
