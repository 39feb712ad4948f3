/*
 * When MidrollTimer's lazy value is first read, supplies the timer already built by
 * MidrollTimer.InstanceHolder, so both routes return the same object.
 */
package app.advertising;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazy initializer for MidrollTimer's shared instance.
public final class InstanceFactory extends Lambda<MidrollTimer> implements Function0<MidrollTimer> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public MidrollTimer invoke() {
        return MidrollTimer.InstanceHolder.holder.getTimer();
    }
}
