/*
 * Compose animation helpers. animateArrowAlpha animates a Dp target and rememberArrowAlpha
 * animates a float target with a 0.01 threshold; both go through animateValueAsState. That
 * function keeps a result state, an Animatable, a channel and the spec in remembered slots. It
 * hands each target to a side-effect block and launches a coroutine that holds the channel, the
 * Animatable and the spec.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public abstract class PaginationArrowKt {
    /**
     * Used both as the float visibility threshold and as the key that decides whether the
     * remembered spring spec is rebuilt.
     */
    private static final float Disappeared = 0.01f;
    /**
     * Sentinel compared by reference in rememberArrowAlpha; only this exact instance is replaced
     * by a spec that carries the threshold.
     */
    public static final SpringSpec defaultAlphaSpec = StateFactory.create(7, null);

    static {
        int version = ComposeVersions.version;
        StateFactory.create(3, new Dp(0.1f));
        Float.floatToRawIntBits(0.5F);
        Float.floatToRawIntBits(0.5F);
        Float.floatToRawIntBits(0.5F);
        Float.floatToRawIntBits(0.5F);
    }

    public static final State animateArrowAlpha(float target, AnimationSpec animationSpec, String label, Composer composer) {
        // defaultFlags 8 makes animateValueAsState drop the threshold, so Dp animations run with
        // none.
        return animateValueAsState(new Dp(target), VectorConverters.dpConverter, animationSpec, null, label, composer, 24960, 8);
    }

    public static final State rememberArrowAlpha(float target, AnimationSpec animationSpec, Composer composer) {
        Float threshold = Disappeared;
        AnimationSpec alphaSpec;
        if (animationSpec == defaultAlphaSpec) {
            // The default spec is swapped for a remembered one that carries the visibility threshold
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startGroup(1125558999);
            // Disappeared is a constant, so changed is false after the first composition and the
            // spec is built once and then reused.
            boolean changed = composerImpl.changed(Disappeared);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = StateFactory.create(3, threshold);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            SpringSpec spec = (SpringSpec) rememberedValue;
            composerImpl.endGroup(false);
            alphaSpec = spec;
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startGroup(1125668925);
            composerImpl.endGroup(false);
            alphaSpec = animationSpec;
        }
        // defaultFlags 0 keeps the threshold, which animateValueAsState also applies to spring
        // specs.
        return animateValueAsState(target, VectorConverters.floatConverter, alphaSpec, threshold, "paginationArrowVisibleAlpha", composer, 24576, 0);
    }

    /**
     * Remembered slots are read in the same fixed order on every composition, so adding, removing
     * or reordering a remember call shifts every later slot.
     */
    public static final State animateValueAsState(Comparable target, TwoWayConverter typeConverter, AnimationSpec animationSpec, Float threshold, String label, Composer composer, int changedFlags, int defaultFlags) {
        if ((defaultFlags & 8) != 0) {
            threshold = null;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object rememberedValue = composerImpl.rememberedValue();
        EmptyMarker empty = ComposerCompanion.empty;
        if (rememberedValue == empty) {
            // Starts as null; while it stays null, the function returns the Animatable's own
            // value.
            rememberedValue = StateHolders.createState(null);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        State resultState = (MutableState) rememberedValue;
        Object rememberedValue2 = composerImpl.rememberedValue();
        if (rememberedValue2 == empty) {
            // Created only on first composition with the first target; later targets do not
            // rebuild it.
            rememberedValue2 = new Animatable(target, typeConverter, threshold);
            composerImpl.updateRememberedValue(rememberedValue2);
        }
        Animatable animatable = (Animatable) rememberedValue2;
        MutableState finishedListenerState = StateHolders.rememberState(null, composerImpl);
        // A spring spec whose target field differs from the threshold is rebuilt from the
        // threshold and its value field; other spec types are used unchanged.
        if (threshold != null && animationSpec instanceof SpringSpec) {
            SpringSpec springSpec = (SpringSpec) animationSpec;
            if (!Intrinsics.areEqual(springSpec.target, threshold)) {
                float value = springSpec.value;
                animationSpec = new SpringSpec(threshold, value);
            }
        }
        MutableState animationSpecState = StateHolders.rememberState(animationSpec, composerImpl);
        Object rememberedValue3 = composerImpl.rememberedValue();
        if (rememberedValue3 == empty) {
            rememberedValue3 = ChannelFactory.create(-1, 6, null);
            composerImpl.updateRememberedValue(rememberedValue3);
        }
        EffectChannel effectChannel = (EffectChannel) rememberedValue3;
        // The block is rebuilt whenever the target or the channel changes, so it always carries
        // the latest target.
        boolean changed = composerImpl.changed(effectChannel) | composerImpl.changed(target);
        Object rememberedValue4 = composerImpl.rememberedValue();
        if (changed || rememberedValue4 == empty) {
            rememberedValue4 = new EffectBlock(effectChannel, 2, target);
            composerImpl.updateRememberedValue(rememberedValue4);
        }
        SideEffects.sideEffect((Function0) rememberedValue4, composerImpl);
        // The coroutine is recreated only when the channel, the Animatable or either state holder
        // instance changes, not on a new target.
        boolean changed2 = composerImpl.changed(effectChannel) | composerImpl.changed(animatable) | composerImpl.changedInstance(animationSpecState) | composerImpl.changedInstance(finishedListenerState);
        Object rememberedValue5 = composerImpl.rememberedValue();
        if (changed2 || rememberedValue5 == empty) {
            EffectCoroutine effectCoroutine = new EffectCoroutine(effectChannel, animatable, animationSpecState, finishedListenerState, null);
            composerImpl.updateRememberedValue(effectCoroutine);
            rememberedValue5 = effectCoroutine;
        }
        SideEffects.launchedEffect(composerImpl, (SuspendBlock) rememberedValue5, effectChannel);
        State value = (State) resultState.getValue();
        return value == null ? animatable.animatedFloat : value;
    }
}
