/*
 * Renders a list of media URLs as stacked Jetpack Compose players, plus the image, placeholder and
 * caption pieces around them. IndexedItemList clamps the selected index and remembers a window of
 * indices around it. It emits one VideoPlayerScreen per index, and each screen keeps its own
 * remembered snapshot states, launches keyed effects and embeds an Android view through
 * AndroidView, with a cover overlay while selected. PlayerContent and CoverImage draw a painter
 * inside box layouts, SkeletonShimmer paints a moving gradient and InfoText draws a caption. Each
 * composable opens a restart group and stores a restart block so Compose can re-run that call
 * alone, and remembered values are read back strictly in call order. Static helpers release a
 * player, build an unstarted coroutine, trim trace names, convert unsigned longs and run a call
 * under a relaxed StrictMode policy.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;
import android.os.Trace;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import coil.compose.ContentPainterElement;

import com.daqsoft.cvsptv.R;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Static-only holder; being abstract, it cannot be instantiated directly.
 */
public abstract class VideoCoverComposables {

    /**
     * Fires its callback at most once per flag. The first call sets isRecordedOrAttached to true
     * and emitPlaceholder to false, and later calls return at once while that flag stays true. The
     * Function3 held in onUrlUnavailable gets position, url and isLive, but only when position is
     * non-negative and url is non-blank. For example, a first call with position -1 sets the flag
     * yet invokes nothing, and a second call with position 2 is then ignored as well.
     */
    public static final void markOnceAndNotify(
        int position,
        boolean isLive,
        String url,
        MutableState isRecordedOrAttached,
        MutableState emitPlaceholder,
        MutableState onUrlUnavailable
    ) {
        if (!(Boolean) isRecordedOrAttached.getValue()) {
            isRecordedOrAttached.setValue(Boolean.TRUE);
            emitPlaceholder.setValue(Boolean.FALSE);
            // The flag is set before this check, so a rejected position or blank url still uses up
            // the single notification.
            if (position >= 0 && url != null && !StringsKt.isBlank(url)) {
                ((Function3) onUrlUnavailable.getValue()).invoke(position, url, isLive);
            }
        }
    }

    // trace section names are cut to 127 characters
    public static void beginTrace(String section) {
        // Android's Trace rejects section names longer than 127 characters, so longer names are
        // truncated here. For example, a 200-character name keeps only its first 127 characters,
        // and a name of 127 characters or fewer passes unchanged.
        Trace.beginSection(section.length() > 127 ? section.substring(0, 127) : section);
    }

    /**
     * Resolves playerState.source against the content scale into a Resolved value, builds an
     * AsyncPainter wired to consumer and consumer2, and lays the result out in a box. When the
     * resolved videoFile is not a PictureSource, it emits a plain box node and calls function3
     * with an ImageHolder carrying the painter, alignment and content scale. Otherwise it hands a
     * ConstrainedContent lambda to a box-with-constraints. changedFlags and changedFlagsHigh carry
     * three-bit change slots per argument from the caller.
     */
    public static final void PlayerContent(
        PlayerState playerState,
        Modifier modifier,
        Function1 consumer,
        Function1 consumer2,
        Alignment alignment,
        ContentScale contentScale,
        ComposableLambda function3,
        Composer composer,
        int changedFlags,
        int changedFlagsHigh
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-605638725);
        // These are the "same" patterns for the first slot of each flag word: 2 sits in bits 1-3
        // and 16 in bits 4-6.
        int lowUnchanged = 2;
        int dirty;
        // Each argument owns a three-bit slot, with bit 0 left for the force flag. The composer
        // compares an argument only when the caller left its slot at zero, writing the changed or
        // same pattern into it. playerState uses bits 1-3 (4 changed, 2 same) and modifier uses
        // bits 7-9 (256 or 128).
        if ((changedFlags & 0xe) == 0) {
            dirty = (composerImpl.changed(playerState) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        int highUnchanged = 16;
        if ((changedFlags & 0x70) == 0) {
            // Some slots are compared against fixed values (null, 1.0F, 1, true) rather than
            // arguments. Once stored, these settle to the same pattern, so they never block
            // skipping.
            dirty |= composerImpl.changed(null) ? 32 : 16;
        }
        if ((changedFlags & 0x380) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changedFlags & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(consumer) ? 2048 : 1024;
        }
        if ((0xe000 & changedFlags) == 0) {
            dirty |= composerImpl.changedInstance(consumer2) ? 16384 : 8192;
        }
        if ((0x70000 & changedFlags) == 0) {
            dirty |= composerImpl.changed(alignment) ? 131072 : 65536;
        }
        if ((0x380000 & changedFlags) == 0) {
            dirty |= composerImpl.changed(contentScale) ? 1048576 : 524288;
        }
        if ((0x1c00000 & changedFlags) == 0) {
            dirty |= composerImpl.changed(1.0F) ? 8388608 : 4194304;
        }
        if ((0xe000000 & changedFlags) == 0) {
            dirty |= composerImpl.changed(null) ? 67108864 : 33554432;
        }
        if ((0x70000000 & changedFlags) == 0) {
            dirty |= composerImpl.changed(1) ? 536870912 : 268435456;
        }
        int dirtyHigh;
        if ((changedFlagsHigh & 0xe) == 0) {
            dirtyHigh = changedFlagsHigh | (composerImpl.changed(true) ? 4 : lowUnchanged);
        } else {
            dirtyHigh = changedFlagsHigh;
        }
        if ((changedFlagsHigh & 0x70) == 0) {
            dirtyHigh |= composerImpl.changedInstance(function3) ? 32 : highUnchanged;
        }
        // The whole body is skipped only when every masked slot in both words reads "same" and the
        // composer permits skipping. In that case skipToGroupEnd keeps the previously emitted
        // nodes and remembered values untouched.
        if ((0x5b6db6db & dirty) == 306783378 && (dirtyHigh & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The resolved value feeds the painter and also supplies the videoFile that chooses
            // between the two layout branches below.
            Resolved resolve = SourceResolver.resolve(playerState.source, contentScale, composerImpl);
            ImageLoader imageLoader = playerState.imageLoader;
            // shiftedBySix moves the modifier slot (bits 7-9) down to bits 1-3, and
            // shiftedByTwelve moves the alignment slot (bits 16-18) to bits 4-6. Those are the
            // first and second argument positions of the box helpers called below.
            int shiftedBySix = dirty >> 6;
            int shiftedByTwelve = dirty >> 12;
            AsyncPainter painter = SourceResolverHelper.createLocalRetry(resolve, imageLoader, consumer, consumer2, contentScale, composerImpl, 64);
            MediaSource videoFile = resolve.videoFile;
            boolean constrained = videoFile instanceof PictureSource;
            EmptyMarker empty = ComposerCompanion.empty;
            // Non-picture sources take this branch. The replaceable groups with their own keys
            // keep each branch's slot contents apart when the source type changes between
            // compositions.
            if (!constrained) {
                composerImpl.startReplaceableGroup(-2080018031);
                composerImpl.startReplaceableGroup(733328855);
                int boxFlags = (shiftedBySix & 0xe | 0x180 | shiftedByTwelve & 0x70) >> 3 & 0xe | 0x30;
                DefaultMeasurePolicy defaultPolicy = BoxKt.defaultPolicy;
                Alignment.Companion.getClass();
                SourceResolverHelper.areEqual(alignment, AlignmentCompanion.topStart);
                composerImpl.startReplaceGroup(-1709737635);
                // The BoxMeasurePolicy is rebuilt when the alignment slot or the composer's
                // comparison reports a change, or when nothing is stored yet. Otherwise the stored
                // instance is reused, so the layout node does not see a new policy on every pass.
                int policyInvalid = (boxFlags & 0xe ^ 6) > 4 && composerImpl.changed(alignment) || (boxFlags & 6) == 4 ? 1 : 0;
                Object rememberedPolicy = composerImpl.rememberedValue();
                policy: {
                    if (policyInvalid == 0) {
                        Composer.Companion.getClass();
                        if (rememberedPolicy != empty) {
                            break policy;
                        }
                    }
                    rememberedPolicy = new BoxMeasurePolicy(alignment, true);
                    composerImpl.updateRememberedValue(rememberedPolicy);
                }
                BoxMeasurePolicy measurePolicy = (BoxMeasurePolicy) rememberedPolicy;
                composerImpl.end(false);
                composerImpl.startReplaceableGroup(-1323940314);
                // The composite key hash and the current composition locals are captured before
                // the node is created or reused, so the setters below can write them into it.
                int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl);
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                ComposeUiNode.Companion.getClass();
                Function0 factory = ComposableUtils.constructor;
                ModifierMaterializer materializer = new ModifierMaterializer(modifier);
                ComposableLambda skippableContent = new ComposableLambda(-511438721, true, materializer);
                composerImpl.startReusableNode();
                // While inserting, a new layout node is built from the shared constructor. On
                // recomposition the existing node is reused and only the Updater.set calls change
                // it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, ComposableUtils.setMeasurePolicy, measurePolicy);
                Updater.set(composerImpl, ComposableUtils.setCompositionLocalMap, localMap);
                Function2 setKeyHash = ComposableUtils.setCompositeKeyHash;
                // The key hash is written only for a new node or when it differs from the stored
                // one, which saves a redundant update on every pass.
                if (composerImpl.inserting || !SourceResolverHelper.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    CompositeKeyHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                // The modifier is applied to the node through ModifierMaterializer, wrapped in a
                // ComposableLambda and run against a SkippableUpdater.
                skippableContent.invoke(new SkippableUpdater(composerImpl), composerImpl, Integer.valueOf(0));
                composerImpl.startReplaceableGroup(2058660585);
                // The caller's content receives a fresh ImageHolder on each pass, with only the
                // function3 bits of dirtyHigh passed on as its change flags.
                function3.invoke(new ImageHolder(BoxScopeInstance.INSTANCE, painter, alignment, contentScale), composerImpl, Integer.valueOf(dirtyHigh & 0x70));
                // These calls close, in reverse order, the content group, the reusable node (the
                // call with true), and the three replaceable groups opened at the start of this
                // branch.
                composerImpl.end(false);
                composerImpl.end(true);
                composerImpl.end(false);
                composerImpl.end(false);
                composerImpl.end(false);
            } else {
                // Picture sources get a box-with-constraints. The content lambda is remembered
                // once and later updated in place with a new ConstrainedContent, so its identity
                // stays stable while it still sees the latest painter, alignment and scale.
                composerImpl.startReplaceableGroup(-2079329304);
                ConstrainedContent constrainedContent = new ConstrainedContent(videoFile, function3, painter, alignment, contentScale);
                // The group key is the lambda's own key rotated left by one bit.
                int groupKey = Integer.rotateLeft(-888190719, 1);
                Object invocationKey = ComposeSupport.invocationKey;
                GroupKind.Companion.getClass();
                composerImpl.start(groupKey, 0, invocationKey, null);
                Object rememberedLambda = composerImpl.rememberedValue();
                Composer.Companion.getClass();
                ComposableLambda contentLambda;
                if (rememberedLambda == empty) {
                    contentLambda = new ComposableLambda(-888190719, true, constrainedContent);
                    composerImpl.updateRememberedValue(contentLambda);
                } else {
                    rememberedLambda.getClass();
                    contentLambda = (ComposableLambda) rememberedLambda;
                    contentLambda.update(constrainedContent);
                }
                composerImpl.end(false);
                // The flags pass the caller's modifier and alignment slots in the first two
                // positions, together with fixed bits for the remaining arguments.
                ComposeSupport.boxWithConstraints(modifier, alignment, true, contentLambda, composerImpl, shiftedBySix & 0xe | 0xd80 | shiftedByTwelve & 0x70);
                composerImpl.end(false);
            }
        }
        // endRestartGroup yields null when nothing read during this call can invalidate it.
        // Otherwise PlayerContentRestart is stored so the scope can re-run this call with the same
        // arguments and flags.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PlayerContentRestart(playerState, modifier, consumer, consumer2, alignment, contentScale, function3, changedFlags, changedFlagsHigh);
        }
    }

    /**
     * Emits one childless layout node that draws a painter through a ContentPainterElement with an
     * alignment, content scale and alpha, clipping to its bounds when clipToBounds is true. When
     * defaults are resolved, the modifier becomes the empty Modifier. The painter, alignment and
     * content scale then come from imageHolder, alpha becomes 1 and clipping is turned on, so on
     * that path the passed values are not used.
     */
    public static final void CoverImage(
        ImageHolder imageHolder,
        Modifier modifier,
        Painter painter,
        Alignment alignment,
        ContentScale contentScale,
        float alpha,
        boolean clipToBounds,
        Composer composer,
        int changedFlags
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(880638523);
        int dirtyBase;
        if ((changedFlags & 0xe) == 0) {
            // Only imageHolder's slot is compared with the composer; every other slot below is
            // filled with a fixed pattern whenever the caller left it empty.
            dirtyBase = (composerImpl.changed(imageHolder) ? 4 : 2) | changedFlags;
        } else {
            dirtyBase = changedFlags;
        }
        int dirty = dirtyBase | 0xb0;
        if ((changedFlags & 0x1c00) == 0) {
            dirty = dirtyBase | 0x4b0;
        }
        if ((0xe000 & changedFlags) == 0) {
            dirty |= 0x2000;
        }
        if ((0x70000 & changedFlags) == 0) {
            dirty |= 0x10000;
        }
        if ((0x380000 & changedFlags) == 0) {
            dirty |= 0x80000;
        }
        if ((0x1c00000 & changedFlags) == 0) {
            dirty |= 0x400000;
        }
        Modifier modifierValue;
        Painter painterValue;
        Alignment alignmentValue;
        ContentScale contentScaleValue;
        // The skip test also fills the last slot when the caller left it empty. When it skips, the
        // incoming arguments are kept so the restart block captures them unchanged.
        if ((0xb6db6db & ((0xe000000 & changedFlags) == 0 ? dirty | 0x2000000 : dirty)) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifierValue = modifier;
            painterValue = painter;
            alignmentValue = alignment;
            contentScaleValue = contentScale;
        } else {
            composerImpl.startDefaults();
            // Bit 0 of changedFlags together with still-valid defaults means a previous pass
            // already resolved the defaults, so the passed values stand. Otherwise all of them are
            // recomputed from imageHolder and constants.
            if ((changedFlags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                modifierValue = modifier;
                painterValue = painter;
                alignmentValue = alignment;
                contentScaleValue = contentScale;
            } else {
                modifierValue = Modifier.Companion;
                painterValue = imageHolder.painter;
                imageHolder.getClass();
                alignmentValue = imageHolder.alignment;
                contentScaleValue = imageHolder.contentScale;
                imageHolder.getClass();
                imageHolder.getClass();
                imageHolder.getClass();
                alpha = 1.0F;
                clipToBounds = true;
            }
            composerImpl.endDefaults();
            ResolverOption defaultOption = SourceResolver.defaultOption;
            // Clipping, when on, comes before the painter element in the chain, so the drawing is
            // cut to the node's bounds. With clipToBounds false, the chain is just modifierValue
            // followed by the painter element.
            Modifier contentModifier = (clipToBounds ? ComposedModifierKt.clipToBounds(modifierValue) : modifierValue)
                    .then(new ContentPainterElement(painterValue, alignmentValue, contentScaleValue, alpha));
            // The node has no children, so the shared MinConstraintsPolicy alone decides its
            // measured size.
            MinConstraintsPolicy measurePolicy = MinConstraintsPolicy.instance;
            composerImpl.startReplaceableGroup(544976794);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl);
            Modifier materialized = ComposedModifierKt.materialize(composerImpl, contentModifier);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposableUtils.constructor;
            composerImpl.startReplaceableGroup(1405779621);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                // New nodes come from a NodeFactoryLambda that wraps the shared constructor;
                // existing nodes are reused as they are.
                composerImpl.createNode(new NodeFactoryLambda(2, factory));
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposableUtils.setMeasurePolicy, measurePolicy);
            Updater.set(composerImpl, ComposableUtils.setCompositionLocalMap, localMap);
            Updater.set(composerImpl, ComposableUtils.setModifier, materialized);
            Function2 setKeyHash = ComposableUtils.setCompositeKeyHash;
            if (composerImpl.inserting || !SourceResolverHelper.areEqual(composerImpl.rememberedValue(), keyHash)) {
                CompositeKeyHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            // These calls close the node first (true), then the two replaceable groups in reverse
            // order of opening.
            composerImpl.end(true);
            composerImpl.end(false);
            composerImpl.end(false);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the resolved values rather than the raw arguments, so a
            // restart-only recomposition reuses what this pass chose.
            scope.block = new CoverImageRestart(imageHolder, modifierValue, painterValue, alignmentValue, contentScaleValue, alpha, clipToBounds, changedFlags);
        }
    }

    /**
     * Fills modifier with a three-stop linear gradient whose start and end points slide along x as
     * an infinitely repeating 1100 ms tween runs, drawn through a plain box. Reading the animated
     * value during composition makes this call recompose on every animation frame.
     */
    public static final void SkeletonShimmer(
        Modifier modifier,
        Composer composer,
        int changedFlags
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1333898489);
        if (composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // Both the transition and the animated float carry labels, and the tween restarts from
            // its beginning each cycle because it is wrapped in infiniteRepeatable.
            TransitionValue offset = MathHelpers.animateFloat(MathHelpers.rememberInfiniteTransition("video-cover-skeleton-shimmer", composerImpl),
                    ComposablesKt.infiniteRepeatable(ComposablesKt.tween(1100, null, 6)),
                    "video-cover-skeleton-offset", composerImpl);
            // Offsets are built from the animated value v: start at (v*600, 0) and end at
            // (v*600+320, 320). For example, v = 0.5 gives a start of (300, 0) and an end of (620,
            // 320), so the band always spans 320 on both axes.
            BrushCompanion brushCompanion = Brush.Companion;
            Color[] gradientColors = new Color[3];
            // The first and last stops share one color value and the middle stop uses another, so
            // the gradient fades back to the same color at both ends of the band.
            long edgeColor = ComposeSupport.colorFromLong(4280492835L);
            gradientColors[0] = new Color(edgeColor);
            long middleColor = ComposeSupport.colorFromLong(4281677109L);
            gradientColors[1] = new Color(middleColor);
            long endColor = ComposeSupport.colorFromLong(4280492835L);
            gradientColors[2] = new Color(endColor);
            // start and end offsets are packed as two float bit patterns, shifted by the animated value
            BoxKt.box(BackgroundKt.background(modifier,
                    BrushCompanion.linearGradient(brushCompanion, CollectionsKt.listOf(gradientColors),
                    (long) Float.floatToRawIntBits(((Number) offset.valueState.getValue()).floatValue() * 600.0F) << 32
                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(((Number) offset.valueState.getValue()).floatValue() * 600.0F + 320.0F) << 32
                    | Float.floatToRawIntBits(320.0F) & 0xffffffffL)), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestart(modifier, changedFlags, 3);
        }
    }

    /**
     * Draws text in white at 18 sp with a 23 sp line height. The text sits over a background color
     * clipped to a shape of radius 14, padded 10 horizontally and 8 vertically. Null or blank text
     * emits nothing, but the restart group is still closed.
     */
    public static final void InfoText(
        String text,
        Modifier modifier,
        Composer composer,
        int changedFlags
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1031169024);
        int dirty;
        // Two-bit slots are used here: text in bits 1-2 (4 changed, 2 same) and modifier in bits
        // 4-5 (32 or 16).
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (composerImpl.changed(text) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        RecomposeScope scope;
        InfoTextRestart restart;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The early return still ends the restart group and registers a restart. Without that,
            // the composer's groups would be left unbalanced and a later non-blank text could not
            // recompose this call.
            if (text == null || StringsKt.isBlank(text)) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new InfoTextRestart(text, modifier, changedFlags, 1);
                    scope.block = restart;
                    return;
                }
                return;
            }
            Color.Companion.getClass();
            long textColor = Color.white;
            long fontSize = TextUnitKt.getSp(18);
            long lineHeight = TextUnitKt.getSp(23);
            TextAlign.Companion.getClass();
            // The background is applied before the padding, so the colored shape also covers the
            // padding around the text.
            TextKt.Text(text, PaddingKt.padding(BackgroundKt.background(modifier, ComposeSupport.colorFromInt(1929379840),
                    RectangleShapeKt.roundedShape(14.0F)), 10.0F, 8.0F), textColor, fontSize, null, 0L, new TextAlign(5), lineHeight, 0, false, 0, 0, null, composerImpl,
                    dirty & 0xe | 0x6180, 48, 259048);
        } else {
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new InfoTextRestart(text, modifier, changedFlags, 0);
        scope.block = restart;
    }

    /**
     * Shows a window of items around the selected one. It clamps selectedIndex into range,
     * remembers the list of indices to keep composed, launches an effect keyed on that list and
     * the clamped index, and then stacks one full-size VideoPlayerScreen per index inside a
     * top-start box. items must hold Strings, since each entry is cast to String for its slot.
     */
    public static final void IndexedItemList(
        List items,
        int selectedIndex,
        int preloadCount,
        Modifier modifier,
        String coverUrl,
        String infoText,
        Integer extraIndex,
        Function3 function3,
        BiCallback consumer,
        BiCallback consumer2,
        Composer composer,
        int changedFlags
    ) {
        Integer checkedExtraIndex = extraIndex;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-329577756);
        // Every argument except modifier is compared here regardless of the caller's slot bits.
        // modifier's slot holds only what the caller passed in changedFlags.
        int dirtyLow = changedFlags | (composerImpl.changedInstance(items) ? 4 : 2) | (composerImpl.changed(selectedIndex) ? 32 : 16)
                | (composerImpl.changed(preloadCount) ? 256 : 128) | (composerImpl.changed(coverUrl) ? 16384 : 8192)
                | (composerImpl.changed(infoText) ? 131072 : 65536) | (composerImpl.changed(extraIndex) ? 1048576 : 524288)
                | (composerImpl.changedInstance(function3) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(consumer) ? 67108864 : 33554432);
        int dirty = (composerImpl.changedInstance(consumer2) ? 536870912 : 268435456) | dirtyLow;
        RecomposeScope scope;
        IndexedItemListRestart restart;
        if (composerImpl.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // An empty list emits nothing but still ends the restart group and registers a
            // restart, so the players appear once items arrive.
            if (items.isEmpty()) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new IndexedItemListRestart(items, selectedIndex, preloadCount, modifier, coverUrl, infoText, extraIndex, function3, consumer, consumer2, changedFlags, 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            // For example, selectedIndex 9 with 4 items gives 3, and -2 gives 0. Every index used
            // below stays within [0, size).
            int current = MathHelpers.clamp(selectedIndex, 0, items.size() - 1);
            // The index list is recomputed when items or the clamped index changes, when
            // preloadCount's slot (bits 7-9) reads 256, or when extraIndex's slot (bits 19-21)
            // reads 1048576.
            boolean indicesChanged = composerImpl.changed(items) | composerImpl.changed(current) | (dirty & 0x380) == 256;
            int extraDirty = dirty & 0x380000;
            boolean recomputeIndices = indicesChanged | extraDirty == 1048576;
            Object rememberedIndices = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            indicesBlock: {
                if (!recomputeIndices) {
                    Composer.Companion.getClass();
                    if (rememberedIndices != empty) {
                        break indicesBlock;
                    }
                }
                // the current index followed by up to preloadCount following indices, wrapping around
                int size = items.size();
                int count;
                // A negative preloadCount is treated as 0, which keeps only the current index.
                if (preloadCount < 0) {
                    count = 0;
                } else {
                    count = preloadCount;
                }
                List indices;
                if (size <= 0) {
                    indices = CollectionsKt.emptyList();
                } else {
                    // The modulo and its fix-up keep start in [0, size). Since current is already
                    // clamped, start equals current.
                    int start = current % size;
                    if (start < 0) {
                        start += size;
                    }
                    ArrayList indexList = new ArrayList<>();
                    if (!indexList.contains(start)) {
                        indexList.add(Integer.valueOf(start));
                    }
                    if (count < 0) {
                        count = 0;
                    }
                    // Indices wrap past the end and repeats are skipped. For example, with size 5
                    // and current 3, preloadCount 2 gives [3, 4, 0], while preloadCount 7 stops at
                    // [3, 4, 0, 1, 2].
                    for (int step = 0; step < count; step++) {
                        int index = (start + step + 1) % size;
                        if (index < 0) {
                            index += size;
                        }
                        if (!indexList.contains(index)) {
                            indexList.add(Integer.valueOf(index));
                        }
                    }
                    indices = indexList;
                }
                // If the list came out empty, the clamped index alone is used.
                if (indices.isEmpty()) {
                    indices = CollectionsKt.listOf(current);
                }
                Integer extra;
                // An extraIndex outside [0, size) is dropped, and a valid one is appended only
                // when it is not already in the list. With size 5 and indices [3, 4, 0]:
                // extraIndex 1 gives [3, 4, 0, 1], extraIndex 4 leaves the list as it is, and
                // extraIndex 5 is ignored.
                if (extraIndex != null) {
                    int extraValue = extraIndex.intValue();
                    if (extraValue < 0 || extraValue >= items.size()) {
                        checkedExtraIndex = null;
                    }
                    if (checkedExtraIndex != null) {
                        int validExtra = checkedExtraIndex;
                        int itemCount = items.size();
                        int wrapped = validExtra % itemCount;
                        extra = wrapped < 0 ? wrapped + itemCount : wrapped;
                    } else {
                        extra = null;
                    }
                } else {
                    extra = null;
                }
                rememberedIndices = extra != null && !indices.contains(extra) ? CollectionsKt.plus(indices, extra) : indices;
                composerImpl.updateRememberedValue(rememberedIndices);
            }
            List visibleIndices = (List) rememberedIndices;
            Integer currentKey = current;
            // The effect object is rebuilt when extraIndex, the clamped index or the list instance
            // changes. launchedEffectPair restarts it only when its keys, visibleIndices and
            // currentKey, differ from the previous pass.
            boolean effectChanged = extraDirty == 1048576 | (composerImpl.changed(current) | composerImpl.changedInstance(visibleIndices));
            Object rememberedEffect = composerImpl.rememberedValue();
            effectBlock: {
                if (!effectChanged) {
                    Composer.Companion.getClass();
                    if (rememberedEffect != empty) {
                        break effectBlock;
                    }
                }
                rememberedEffect = new IndexedItemListEffect(current, visibleIndices, extraIndex, null);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            SideEffects.launchedEffectPair(visibleIndices, currentKey, (BiCallback) rememberedEffect, composerImpl);
            // At least one slot is always emitted. A slot with no index gets an empty url,
            // position -1, selected false and hasItem false.
            int slotCount = visibleIndices.size();
            if (slotCount < 1) {
                slotCount = 1;
            }
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(AlignmentCompanion.topStart, false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposableUtils.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposableUtils.setMeasurePolicy, measurePolicy);
            Updater.set(composerImpl, ComposableUtils.setCompositionLocalMap, localMap);
            Function2 setKeyHash = ComposableUtils.setCompositeKeyHash;
            if (composerImpl.inserting || !SourceResolverHelper.areEqual(composerImpl.rememberedValue(), keyHash)) {
                CompositeKeyHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            Updater.set(composerImpl, ComposableUtils.setModifier, materialized);
            composerImpl.startReplaceGroup(1075658747);
            for (int slot = 0; slot < slotCount; slot++) {
                // getOrNull returns null only when visibleIndices is shorter than slotCount, which
                // happens only when the list is empty.
                Integer itemIndex = (Integer) CollectionsKt.getOrNull(visibleIndices, slot);
                String itemUrl;
                if (itemIndex != null) {
                    itemUrl = (String) items.get(itemIndex.intValue());
                } else {
                    itemUrl = null;
                }
                if (itemUrl == null) {
                    itemUrl = "";
                }
                Integer slotKey = slot;
                GroupKind.Companion.getClass();
                // Each slot's group is keyed by its slot number rather than the item index. As a
                // result, a slot keeps its remembered state and embedded view when the index it
                // shows changes, and its url-keyed states reset as url changes.
                composerImpl.start(-1190720282, 0, slotKey, null);
                int position = itemIndex != null ? itemIndex.intValue() : -1;
                boolean selected;
                // Only the slot showing the clamped index is selected; every other slot gets
                // selected false.
                if (itemIndex == null || itemIndex.intValue() != current) {
                    selected = false;
                } else {
                    selected = true;
                }
                boolean hasItem;
                if (itemIndex != null) {
                    hasItem = true;
                } else {
                    hasItem = false;
                }
                ModifierCompanion modifierCompanion = Modifier.Companion;
                FillElement fillMaxSize = SizeKt.fillMaxSize;
                modifierCompanion.getClass();
                // consumer2 goes into VideoPlayerScreen's consumer parameter and consumer into its
                // consumer2. The flags forward this list's slots for coverUrl, infoText, function3
                // and both callbacks, shifted into the child's slots so that consumer2's bits land
                // in the consumer slot. They also set the modifier slot so the constant
                // fillMaxSize is not compared.
                VideoPlayerScreen(position, itemUrl, selected, hasItem, coverUrl, infoText, function3, consumer2, consumer, fillMaxSize, composerImpl,
                        0xe000 & dirty | 0x30000000 | dirty & 0x70000 | dirty >> 3 & 0x380000 | dirty >> 6 & 0x1c00000
                        | dirty & 0xe000000);
                composerImpl.end(false);
            }
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new IndexedItemListRestart(items, selectedIndex, preloadCount, modifier, coverUrl, infoText, extraIndex, function3, consumer, consumer2, changedFlags, 1);
        scope.block = restart;
    }

    /**
     * Hosts one item's player. It remembers snapshot states and counters, launches keyed effects
     * that receive those states, and embeds an Android view through AndroidView, whose factory and
     * update callbacks share the same states and the playerViewState holder. When the item is
     * selected and coverVisibleState is true, a cover image from coverUrl (or a placeholder
     * drawable) and an InfoText caption are stacked over the view.
     */
    public static final void VideoPlayerScreen(
        int position,
        String url,
        boolean selected,
        boolean hasItem,
        String coverUrl,
        String infoText,
        Function3 function3,
        BiCallback consumer,
        BiCallback consumer2,
        Modifier modifier,
        Composer composer,
        int changedFlags
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1477670290);
        int dirty;
        // Two-bit slots are used: position in bits 1-2, url in bits 4-5, selected in bits 7-8,
        // hasItem in bits 10-11, and so on. A slot reads 4, 32, 256, 2048 and so on when that
        // argument is marked changed, which the later equality tests such as urlDirty == 32 rely
        // on.
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changed(position) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composerImpl.changed(url) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composerImpl.changed(selected) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composerImpl.changed(hasItem) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composerImpl.changed(coverUrl) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composerImpl.changed(infoText) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= composerImpl.changedInstance(function3) ? 1048576 : 524288;
        }
        if ((0xc00000 & changedFlags) == 0) {
            dirty |= composerImpl.changedInstance(consumer) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changedFlags) == 0) {
            dirty |= composerImpl.changedInstance(consumer2) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changedFlags) == 0) {
            dirty |= composerImpl.changed(modifier) ? 536870912 : 268435456;
        }
        if (composerImpl.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // The context is passed into the view factory, and a different Context instance causes
            // the factory to be rebuilt below.
            Context context = (Context) composerImpl.consume(LocalsKt.LocalContext);
            int urlDirty = dirty & 0x70;
            int urlChanged = urlDirty == 32 ? 1 : 0;
            Object rememberedStream = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            // isStream is recomputed only when url's slot marks it changed or when nothing is
            // stored yet.
            streamBlock: {
                if (urlChanged == 0) {
                    Composer.Companion.getClass();
                    if (rememberedStream != empty) {
                        break streamBlock;
                    }
                }
                // Trimming and lower-casing come first, so a url with leading spaces and an
                // upper-case RTSP scheme still matches. A plain file url with no m3u8 in it does
                // not count as a stream.
                String normalizedUrl = StringsKt.trim((CharSequence) url).toString().toLowerCase(Locale.ROOT);
                normalizedUrl.getClass();
                // rtsp/rtmp addresses and m3u8 playlists count as streams
                rememberedStream = StringsKt.startsWith(normalizedUrl, "rtsp://", false) || StringsKt.startsWith(normalizedUrl, "rtmp://", false)
                        || normalizedUrl.contains(".m3u8") || normalizedUrl.contains("format=m3u8");
                composerImpl.updateRememberedValue(rememberedStream);
            }
            Boolean isStreamBoxed = (Boolean) rememberedStream;
            boolean isStream = isStreamBoxed;
            // Each remember reads the next slot in order, so these blocks must keep their order
            // and must not become conditional. Moving one would hand it another block's stored
            // value and fail its cast.
            Object rememberedCoverVisible = composerImpl.rememberedValue();
            Composer.Companion.getClass();
            // coverVisibleState starts true and, unlike the url-keyed states below, is not reset
            // when url changes.
            if (rememberedCoverVisible == empty) {
                rememberedCoverVisible = StateFactory.createBox(Boolean.TRUE);
                composerImpl.updateRememberedValue(rememberedCoverVisible);
            }
            MutableState coverVisibleState = (MutableState) rememberedCoverVisible;
            Object rememberedSession = composerImpl.rememberedValue();
            if (rememberedSession == empty) {
                // sessionCounter, reloadCounter and errorCounter start at 0 and last as long as
                // this slot's composition.
                rememberedSession = SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(rememberedSession);
            }
            MutableIntState sessionCounter = (MutableIntState) rememberedSession;
            Object rememberedReload = composerImpl.rememberedValue();
            if (rememberedReload == empty) {
                rememberedReload = SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(rememberedReload);
            }
            MutableIntState reloadCounter = (MutableIntState) rememberedReload;
            Object rememberedError = composerImpl.rememberedValue();
            if (rememberedError == empty) {
                rememberedError = SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(rememberedError);
            }
            MutableIntState errorCounter = (MutableIntState) rememberedError;
            // streamState, readyState and startedState are recreated whenever url is marked
            // changed. A new url therefore starts not ready and not started, with streamState
            // seeded from the freshly computed isStream.
            int streamStateInvalid = urlDirty == 32 ? 1 : 0;
            Object rememberedStreamState = composerImpl.rememberedValue();
            if (streamStateInvalid != 0 || rememberedStreamState == empty) {
                rememberedStreamState = StateFactory.createBox(isStreamBoxed);
                composerImpl.updateRememberedValue(rememberedStreamState);
            }
            MutableState streamState = (MutableState) rememberedStreamState;
            int readyStateInvalid = urlDirty == 32 ? 1 : 0;
            Object rememberedReadyState = composerImpl.rememberedValue();
            if (readyStateInvalid != 0 || rememberedReadyState == empty) {
                rememberedReadyState = StateFactory.createBox(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedReadyState);
            }
            MutableState readyState = (MutableState) rememberedReadyState;
            int startedStateInvalid = urlDirty == 32 ? 1 : 0;
            Object rememberedStartedState = composerImpl.rememberedValue();
            if (startedStateInvalid != 0 || rememberedStartedState == empty) {
                rememberedStartedState = StateFactory.createBox(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedStartedState);
            }
            MutableState startedState = (MutableState) rememberedStartedState;
            // errorState, playerCounter, retryJobState, retryCounter, coverCounter and
            // coverReadyState are created once and keep their values across url changes.
            Object rememberedErrorState = composerImpl.rememberedValue();
            if (rememberedErrorState == empty) {
                rememberedErrorState = StateFactory.createBox(null);
                composerImpl.updateRememberedValue(rememberedErrorState);
            }
            MutableState errorState = (MutableState) rememberedErrorState;
            Object rememberedPlayerCounter = composerImpl.rememberedValue();
            if (rememberedPlayerCounter == empty) {
                rememberedPlayerCounter = SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(rememberedPlayerCounter);
            }
            MutableIntState playerCounter = (MutableIntState) rememberedPlayerCounter;
            Object rememberedRetryJob = composerImpl.rememberedValue();
            if (rememberedRetryJob == empty) {
                rememberedRetryJob = StateFactory.createBox(null);
                composerImpl.updateRememberedValue(rememberedRetryJob);
            }
            MutableState retryJobState = (MutableState) rememberedRetryJob;
            Object rememberedRetryCounter = composerImpl.rememberedValue();
            if (rememberedRetryCounter == empty) {
                rememberedRetryCounter = SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(rememberedRetryCounter);
            }
            MutableIntState retryCounter = (MutableIntState) rememberedRetryCounter;
            Object rememberedCoverCounter = composerImpl.rememberedValue();
            if (rememberedCoverCounter == empty) {
                rememberedCoverCounter = SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(rememberedCoverCounter);
            }
            MutableIntState coverCounter = (MutableIntState) rememberedCoverCounter;
            Object rememberedCoverReady = composerImpl.rememberedValue();
            if (rememberedCoverReady == empty) {
                rememberedCoverReady = StateFactory.createBox(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedCoverReady);
            }
            MutableState coverReadyState = (MutableState) rememberedCoverReady;
            // coverImageState goes back to false whenever coverUrl's slot reads 16384, so a new
            // cover url starts unflagged.
            int coverImageInvalid = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object rememberedCoverImage = composerImpl.rememberedValue();
            if (coverImageInvalid != 0 || rememberedCoverImage == empty) {
                rememberedCoverImage = StateFactory.createBox(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedCoverImage);
            }
            State coverImageState = (MutableState) rememberedCoverImage;
            // playerViewState starts null. The factory, the updater, several effects and the
            // dispose callback all reach the embedded view through this one holder.
            Object rememberedPlayerView = composerImpl.rememberedValue();
            if (rememberedPlayerView == empty) {
                rememberedPlayerView = StateFactory.createBox(null);
                composerImpl.updateRememberedValue(rememberedPlayerView);
            }
            MutableState playerViewState = (MutableState) rememberedPlayerView;
            // rememberUpdatedState lets long-lived effects and view callbacks read the latest
            // function3 and consumers without restarting when the caller passes new lambdas.
            MutableState latestFunction3 = StateFactory.rememberUpdatedState(function3, composerImpl);
            MutableState latestSecondConsumer = StateFactory.rememberUpdatedState(consumer2, composerImpl);
            MutableState latestConsumer = StateFactory.rememberUpdatedState(consumer, composerImpl);
            // The state callback is rebuilt when url changes or when the current stream flag
            // changes. It captures url together with the error, stream, session and reload states.
            boolean stateCallbackChanged = urlDirty == 32 | composerImpl.changed(((Boolean) streamState.getValue()).booleanValue());
            Object rememberedStateCallback = composerImpl.rememberedValue();
            if (stateCallbackChanged || rememberedStateCallback == empty) {
                suspendLambdaHolder createdCallback = new suspendLambdaHolder(url, errorCounter, streamState, sessionCounter, reloadCounter);
                composerImpl.updateRememberedValue(createdCallback);
                rememberedStateCallback = createdCallback;
            }
            Function1 stateCallback = (Function1) rememberedStateCallback;
            int positionDirty = dirty & 0xe;
            // TrackHolder is rebuilt on a url or position change. It bundles url, position, the
            // error, ready and stream states, the player counter, cover visibility, the latest
            // consumers and the state callback.
            int trackInvalid = (urlDirty == 32 ? 1 : 0) | (positionDirty == 4 ? 1 : 0);
            Object rememberedTrack = composerImpl.rememberedValue();
            Object trackValue;
            if (trackInvalid == 0 && rememberedTrack != empty) {
                trackValue = rememberedTrack;
            } else {
                trackValue = new TrackHolder(url, position, errorState, readyState, latestSecondConsumer, stateCallback, playerCounter, coverVisibleState,
                        streamState, latestConsumer);
                composerImpl.updateRememberedValue(trackValue);
            }
            TrackHolder trackHolder = (TrackHolder) trackValue;
            // The url effect object is rebuilt when any of its state instances or isStream
            // changes. It is launched keyed on url alone, though, so a running effect restarts
            // only for a new url.
            boolean urlEffectChanged = composerImpl.changed(streamState) | composerImpl.changed(isStream) | composerImpl.changed(readyState)
                    | composerImpl.changed(startedState);
            Object rememberedUrlEffect = composerImpl.rememberedValue();
            if (urlEffectChanged || rememberedUrlEffect == empty) {
                rememberedUrlEffect = new UrlEffect(isStream, sessionCounter, reloadCounter, errorCounter, streamState, readyState, startedState, playerCounter,
                        retryJobState, retryCounter, coverCounter, coverReadyState, null);
                composerImpl.updateRememberedValue(rememberedUrlEffect);
            }
            SideEffects.launchedEffect(composerImpl, (BiCallback) rememberedUrlEffect, url);
            // The keys include the session counter's current value, so raising sessionCounter
            // restarts the playback effect even when selection and url stay the same.
            Object[] playbackKeys = {selected, hasItem, url, sessionCounter.getIntValue()};
            int hasItemDirty = dirty & 0x1c00;
            boolean startedChanged = hasItemDirty == 2048 | composerImpl.changed(startedState);
            int selectedDirty = dirty & 0x380;
            boolean playbackChanged = positionDirty == 4 | startedChanged | selectedDirty == 256 | urlDirty == 32 | composerImpl.changed(latestFunction3);
            Object rememberedPlayback = composerImpl.rememberedValue();
            if (playbackChanged || rememberedPlayback == empty) {
                rememberedPlayback = new PlaybackEffect(playerViewState, hasItem, startedState, position, selected, url, coverVisibleState, latestFunction3, null);
                composerImpl.updateRememberedValue(rememberedPlayback);
            }
            SideEffects.launchedEffectKeys(playbackKeys, (BiCallback) rememberedPlayback, composerImpl);
            Object[] positionKeys = new Object[4];
            positionKeys[0] = selected;
            (positionKeys[1] = (Boolean) startedState.getValue()).getClass();
            positionKeys[2] = position;
            positionKeys[3] = url;
            boolean selectedChanged = selectedDirty == 256;
            boolean positionChanged = composerImpl.changed(startedState) | selectedChanged | positionDirty == 4 | urlDirty == 32
                    | composerImpl.changed(latestFunction3);
            Object rememberedPosition = composerImpl.rememberedValue();
            Object positionEffect;
            if (!positionChanged && rememberedPosition != empty) {
                positionEffect = rememberedPosition;
            } else {
                positionEffect = new PositionEffect(selected, position, url, startedState, latestFunction3, null);
                composerImpl.updateRememberedValue(positionEffect);
            }
            SideEffects.launchedEffectKeys(positionKeys, (BiCallback) positionEffect, composerImpl);
            // The reload effect is created once and restarts whenever reloadCounter's value or url
            // changes.
            Integer reloadKey = reloadCounter.getIntValue();
            Object rememberedReloadEffect = composerImpl.rememberedValue();
            if (rememberedReloadEffect == empty) {
                rememberedReloadEffect = new KeyedEffect(reloadCounter, coverVisibleState, sessionCounter, null, 16);
                composerImpl.updateRememberedValue(rememberedReloadEffect);
            }
            SideEffects.launchedEffectPair(reloadKey, url, (BiCallback) rememberedReloadEffect, composerImpl);
            // The cover effect restarts on a change of selection, hasItem, url or session value.
            // Its object is rebuilt only for selection or hasItem changes, because it captures
            // neither url nor the session value.
            Object[] coverKeys = {selected, hasItem, url, sessionCounter.getIntValue()};
            int coverInvalid = (selectedDirty == 256 ? 1 : 0) | (hasItemDirty == 2048 ? 1 : 0);
            Object rememberedCoverEffect = composerImpl.rememberedValue();
            if (coverInvalid != 0 || rememberedCoverEffect == empty) {
                CoverStateEffect coverEffect = new CoverStateEffect(playerViewState, selected, hasItem, retryJobState, retryCounter, coverReadyState, coverCounter, null);
                composerImpl.updateRememberedValue(coverEffect);
                rememberedCoverEffect = coverEffect;
            }
            SideEffects.launchedEffectKeys(coverKeys, (BiCallback) rememberedCoverEffect, composerImpl);
            // coverCounter's value is a key, so raising coverCounter relaunches the retry effect
            // with the same captured states.
            Object[] retryKeys = {coverCounter.getIntValue(), selected, hasItem, url};
            int retryInvalid = (hasItemDirty == 2048 ? 1 : 0) | (selectedDirty == 256 ? 1 : 0) | (urlDirty == 32 ? 1 : 0);
            Object rememberedRetryEffect = composerImpl.rememberedValue();
            if (retryInvalid != 0 || rememberedRetryEffect == empty) {
                RetryEffect retryEffect = new RetryEffect(selected, hasItem, playerViewState, coverCounter, coverReadyState, url, null);
                composerImpl.updateRememberedValue(retryEffect);
                rememberedRetryEffect = retryEffect;
            }
            SideEffects.launchedEffectKeys(retryKeys, (BiCallback) rememberedRetryEffect, composerImpl);
            Boolean selectedKey = selected;
            Boolean hasItemKey = hasItem;
            int selectionInvalid = (hasItemDirty == 2048 ? 1 : 0) | (selectedDirty == 256 ? 1 : 0);
            Object rememberedSelection = composerImpl.rememberedValue();
            if (selectionInvalid != 0 || rememberedSelection == empty) {
                SelectionEffect selectionEffect = new SelectionEffect(selected, hasItem, coverReadyState, playerViewState, null);
                composerImpl.updateRememberedValue(selectionEffect);
                rememberedSelection = selectionEffect;
            }
            // The selection effect restarts only when selected or hasItem changes.
            SideEffects.launchedEffectPair(selectedKey, hasItemKey, (BiCallback) rememberedSelection, composerImpl);
            // The visibility effect restarts on a change of selection, hasItem, readyState's
            // value, coverReadyState's value or url.
            Object[] visibilityKeys = new Object[5];
            visibilityKeys[0] = selected;
            visibilityKeys[1] = hasItem;
            (visibilityKeys[2] = (Boolean) readyState.getValue()).getClass();
            Boolean coverReady = (Boolean) (visibilityKeys[3] = (Boolean) coverReadyState.getValue());
            visibilityKeys[4] = url;
            coverReady.getClass();
            boolean visibilityChanged = composerImpl.changed(readyState) | selectedDirty == 256 | hasItemDirty == 2048;
            Object rememberedVisibility = composerImpl.rememberedValue();
            if (visibilityChanged || rememberedVisibility == empty) {
                VisibilityEffect visibilityEffect = new VisibilityEffect(playerViewState, readyState, coverReadyState, selected, hasItem, null);
                composerImpl.updateRememberedValue(visibilityEffect);
                rememberedVisibility = visibilityEffect;
            }
            SideEffects.launchedEffectKeys(visibilityKeys, (BiCallback) rememberedVisibility, composerImpl);
            // The dispose callback is remembered once and registered with Unit as its key. Its
            // cleanup therefore runs only when this screen leaves composition, and it receives
            // playerViewState.
            Object rememberedDispose = composerImpl.rememberedValue();
            if (rememberedDispose == empty) {
                rememberedDispose = new DisposeCallback(playerViewState, 4);
                composerImpl.updateRememberedValue(rememberedDispose);
            }
            Function1 disposeCallback = (Function1) rememberedDispose;
            SideEffects.disposableEffect(Unit.INSTANCE, disposeCallback, composerImpl);
            Alignment.Companion.getClass();
            BiasAlignment topStart = AlignmentCompanion.topStart;
            // A top-start box holds the view and, when shown, the overlay. Later children draw
            // above earlier ones, so the overlay covers the view.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposableUtils.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposableUtils.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, measurePolicy);
            Function2 setCompositionLocalMap = ComposableUtils.setCompositionLocalMap;
            Updater.set(composerImpl, setCompositionLocalMap, localMap);
            Function2 setKeyHash = ComposableUtils.setCompositeKeyHash;
            if (composerImpl.inserting || !SourceResolverHelper.areEqual(composerImpl.rememberedValue(), keyHash)) {
                CompositeKeyHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposableUtils.setModifier;
            Updater.set(composerImpl, setModifier, materialized);
            ModifierCompanion modifierCompanion = Modifier.Companion;
            FillElement fillMaxSize = SizeKt.fillMaxSize;
            modifierCompanion.getClass();
            // The factory object is rebuilt when its captured inputs change. AndroidView calls a
            // factory only when it creates the view, so a rebuilt factory does not replace an
            // existing view.
            boolean factoryChanged = urlDirty == 32 | (composerImpl.changedInstance(context) | selectedDirty == 256 | composerImpl.changed(streamState)
                    | composerImpl.changed(startedState) | positionDirty == 4) | composerImpl.changed(latestFunction3) | composerImpl.changedInstance(trackHolder);
            Object rememberedFactory = composerImpl.rememberedValue();
            if (factoryChanged || rememberedFactory == empty) {
                rememberedFactory = new PlayerViewFactory(context, selected, playerViewState, trackHolder, streamState, position, url, startedState,
                        coverVisibleState, latestFunction3);
                composerImpl.updateRememberedValue(rememberedFactory);
            }
            Function1 viewFactory = (Function1) rememberedFactory;
            // The update callback runs after the view is created and again on later
            // recompositions. It receives selection, hasItem, url, position, the shared states and
            // the latest callbacks.
            boolean updateChanged = composerImpl.changedInstance(trackHolder) | selectedDirty == 256 | composerImpl.changed(streamState)
                    | composerImpl.changed(startedState) | positionDirty == 4 | urlDirty == 32 | composerImpl.changed(latestFunction3)
                    | hasItemDirty == 2048 | composerImpl.changed(latestConsumer) | composerImpl.changed(stateCallback);
            Object rememberedUpdate = composerImpl.rememberedValue();
            if (updateChanged || rememberedUpdate == empty) {
                PlayerViewUpdater viewUpdater = new PlayerViewUpdater(playerViewState, trackHolder, selected, hasItem, url, streamState, position, startedState,
                        coverVisibleState, latestFunction3, errorState, sessionCounter, errorCounter, playerCounter, stateCallback, latestConsumer);
                composerImpl.updateRememberedValue(viewUpdater);
                rememberedUpdate = viewUpdater;
            }
            // The constant flags mark the fillMaxSize modifier argument, so AndroidView does not
            // compare it.
            AndroidView_androidKt.AndroidView(viewFactory, fillMaxSize, (Function1) rememberedUpdate, composerImpl, 48);
            // The overlay appears only for the selected item while coverVisibleState is true.
            // Every other case emits an empty replace group, which keeps the slot table in step.
            if (selected && (Boolean) coverVisibleState.getValue()) {
                composerImpl.startReplaceGroup(-964281605);
                modifierCompanion.getClass();
                MeasurePolicy overlayPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false);
                int overlayKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl);
                CompositionLocalMap overlayLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier overlayModifier = ComposedModifierKt.materialize(composerImpl, fillMaxSize);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, overlayPolicy);
                Updater.set(composerImpl, setCompositionLocalMap, overlayLocalMap);
                if (composerImpl.inserting || !SourceResolverHelper.areEqual(composerImpl.rememberedValue(), overlayKeyHash)) {
                    CompositeKeyHelpers.applyKeyHash(overlayKeyHash, composerImpl, overlayKeyHash, setKeyHash);
                }
                Updater.set(composerImpl, setModifier, overlayModifier);
                // With a non-blank coverUrl, an async image loads it to fill the box, and its two
                // ImageStateCallback lambdas (indexes 0 and 1) write into coverImageState.
                // Otherwise the index_bg drawable fills the box as a placeholder.
                if (coverUrl != null && !StringsKt.isBlank(coverUrl)) {
                    composerImpl.startReplaceGroup(-813417478);
                    modifierCompanion.getClass();
                    ContentScale.Companion.getClass();
                    AsyncImages.asyncImage(coverUrl, fillMaxSize, ComposablesKt.coverContentScale,
                            ComposeSupport.rememberComposableLambda(-1331029274, new ImageStateCallback(0, coverImageState), composerImpl),
                            ComposeSupport.rememberComposableLambda(-1323847670, new ImageStateCallback(1, coverImageState), composerImpl),
                            composerImpl, 0x1b61b0 | dirty >> 12 & 0xe, 128904);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-813795988);
                    Painter placeholder = PainterResources.painterResource(R.drawable.index_bg, composerImpl);
                    modifierCompanion.getClass();
                    ContentScale.Companion.getClass();
                    ImageComposables.image(placeholder, fillMaxSize, null, ContentScaleCompanion.placeholderScale, 0.0F, composerImpl, 25008, 104);
                    composerImpl.end(false);
                }
                // InfoText is shown when coverUrl is null or blank, or once coverImageState has
                // turned true. While a cover url is set and that flag is still false, only an
                // empty group is emitted.
                if (coverUrl != null && !StringsKt.isBlank(coverUrl) && !(Boolean) coverImageState.getValue()) {
                    composerImpl.startReplaceGroup(-811973033);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-812307461);
                    BiasAlignment infoAlignment = AlignmentCompanion.infoAlignment;
                    // The caption is placed by infoAlignment, takes 75 percent of the width and
                    // gets 65 of bottom padding. Only infoText's change bits are forwarded, so the
                    // caption can skip when the text stays the same.
                    InfoText(infoText, PaddingKt.padding(SizeKt.fillMaxWidth(BoxScopeInstance.INSTANCE.align(modifierCompanion,
                            infoAlignment), 0.75F), 0.0F, 0.0F, 0.0F, 65.0F), composerImpl, dirty >> 15 & 0xe);
                    composerImpl.end(false);
                }
                // These calls close the overlay's layout node (true), then its replace group.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-962379786);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new VideoPlayerScreenRestart(position, url, selected, hasItem, coverUrl, infoText, function3, consumer, consumer2, modifier, changedFlags);
        }
    }

    /**
     * Releases the media player held by the player's manager, then releases the player itself.
     * Each step has its own try, so a failure in the first still lets the second run. A null
     * player does nothing.
     */
    public static final void releasePlayer(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        if (standardGSYVideoPlayer != null) {
            // failures while releasing are ignored
            try {
                Object gsyVideoManager = standardGSYVideoPlayer.getGSYVideoManager();
                // A manager that is null or not a GSYVideoBaseManager is skipped, so only the
                // second release step runs.
                if (!(gsyVideoManager instanceof GSYVideoBaseManager)) {
                    gsyVideoManager = null;
                }
                GSYVideoBaseManager gSYVideoBaseManager = (GSYVideoBaseManager) gsyVideoManager;
                if (gSYVideoBaseManager != null) {
                    gSYVideoBaseManager.releaseMediaPlayer();
                }
            } catch (Throwable th) {
            }
            try {
                standardGSYVideoPlayer.release();
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Builds a coroutine from block, with holder as both its receiver and its completion, without
     * starting it. The stored continuation runs block only when resumed, and the result is then
     * delivered back to holder.
     */
    public static CoroutineHolder createHolder(BiCallback block) {
        CoroutineHolder holder = new CoroutineHolder();
        holder.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, holder, holder);
        return holder;
    }

    // converts the long, read as unsigned, to a double
    public static final double toUnitDouble(long bits) {
        // Splitting avoids the sign bit: the top 53 bits convert to a double exactly and are
        // scaled by 2048, then the low 11 bits are added. For example, -1L gives about
        // 1.8446744073709552E19 instead of -1.0, and 5L gives 5.0.
        return (bits >>> 11) * 2048.0 + (bits & 0x7ffL);
    }

    /**
     * Switches the calling thread's StrictMode policy to LAX for the duration of callable.call().
     * The saved policy is restored in finally, so it comes back even when the call throws, and the
     * exception still propagates to the caller.
     */
    public static Object callWithLaxStrictMode(Callable callable) throws Exception {
        // StrictMode thread policies are per thread, so only the current thread is relaxed, and a
        // nested call restores the policy that was in force before it.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
            return callable.call();
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }
}
