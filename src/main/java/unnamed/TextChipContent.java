/*
 * Composable row content that draws a 16 dp icon from a resource id followed by a 15 sp white
 * label. Compose calls invoke with the RowScope, the Composer and change flags; both variants
 * either skip the group or emit one row layout node, set its measure policy, composition locals,
 * key hash and modifier, then emit the image and text as children. Variant 0 makes a padded,
 * start-aligned chip with opaque text, and any other variant fills the available size, centres its
 * children and draws the text at half alpha.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TextChipContent implements Function3 {
    /**
     * 0 selects the padded chip; every other value takes the default branch.
     */
    public final int variant;
    public final int iconRes;
    public final String label;

    public TextChipContent(int iconRes, String label, int variant) {
        this.variant = variant;
        this.iconRes = iconRes;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        VerticalAlignment alignment = AlignmentCompanion.centerVertically;
        boolean fallback = false;
        // Resource id resolved to a painter for the icon in both branches.
        int iconRes = this.iconRes;
        // Both variants lay out an icon followed by the label in a row
        switch (i) {
                case 0:
                    {
                        RowScope scopeValue = (RowScope) obj;
                        Composer composerValue = (Composer) obj2;
                        int flags = (Integer) obj3;
                        scopeValue.getClass();
                        // needed is false only when the masked bits equal exactly 0x10; e.g. flags
                        // 0x10 gives false, while 0x11 or 0 gives true.
                        boolean needed = (flags & 0x11) != 16 ? true : fallback;
                        int bit = flags & 1;
                        ComposerImpl impl = (ComposerImpl) composerValue;
                        // When shouldExecute returns false the whole group is skipped with
                        // skipToGroupEnd and nothing new is emitted.
                        boolean execute = impl.shouldExecute(bit, needed);
                        if (!execute) {
                            impl.skipToGroupEnd();
                        } else {
                            ModifierCompanion companion = Modifier.Companion;
                            // 11 dp horizontal and 3 dp vertical padding around the row.
                            Modifier modifier = PaddingKt.padding(companion, 11.0F, 3.0F);
                            Alignment.Companion.getClass();
                            // Children are packed at the start and centred vertically.
                            MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, alignment, impl, 48);
                            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(impl);
                            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
                            Modifier composedModifier = ComposedModifierKt.materialize(impl, modifier);
                            ComposeUiNode.Companion.getClass();
                            NodeFactory factory = ComposableUtils.constructor;
                            // The node group must be open before the Updater calls, which write
                            // into the node just created or reused.
                            impl.startReusableNode();
                            // A fresh node is built only while inserting; on recomposition the
                            // existing node is reused.
                            if (impl.inserting)
                                impl.createNode(factory);
                            else
                                impl.useNode();

                            Updater.set(impl, ComposableUtils.setMeasurePolicy, measurePolicy);
                            Updater.set(impl, ComposableUtils.setCompositionLocalMap, localMap);
                            NodeSetter setCompositeKeyHash = ComposableUtils.setCompositeKeyHash;
                            // The key hash is written when inserting or when it differs from the
                            // remembered value, avoiding a redundant set.
                            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), compositeKeyHash))
                                CompositeKeyHelpers.applyKeyHash(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash);

                            Updater.set(impl, ComposableUtils.setModifier, composedModifier);
                            // Children are emitted after the modifier is set and before end(true)
                            // closes the node.
                            ImageComposables.image(PainterResources.painterResource(iconRes, impl), SizeKt.size(companion, 16.0F), null, null, 0.0F, impl, 432, 120);
                            // Label size is 15 sp in both variants.
                            long sp = TextUnitKt.getSp(15);
                            Color.Companion.getClass();
                            long color = Color.white;
                            // 4.5 dp start padding separates the label from the icon.
                            Modifier textModifier = PaddingKt.padding(companion, 4.5F, 0.0F, 0.0F, 0.0F);
                            TextKt.Text(this.label, textModifier, color, sp, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 25008, 0, 262120);
                            // Closes the node group opened by startReusableNode and must pair with
                            // that call.
                            impl.end(true);
                        }
                        return unit;
                    }
                // Reached for variant 1 and any other non-zero value.
                default /* 1 */:
                    {
                        RowScope scopeValue = (RowScope) obj;
                        Composer composerValue = (Composer) obj2;
                        int flags = (Integer) obj3;
                        scopeValue.getClass();
                        boolean needed = (flags & 0x11) != 16 ? true : fallback;
                        int bit = flags & 1;
                        ComposerImpl impl = (ComposerImpl) composerValue;
                        boolean execute = impl.shouldExecute(bit, needed);
                        if (!execute) {
                            impl.skipToGroupEnd();
                        } else {
                            ModifierCompanion companion = Modifier.Companion;
                            // The row fills all available size instead of being padded.
                            FillElement fillElement = SizeKt.fillMaxSize;
                            companion.getClass();
                            Alignment.Companion.getClass();
                            // Children are centred horizontally as well as vertically.
                            MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.center, alignment, impl, 54);
                            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(impl);
                            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
                            Modifier composedModifier = ComposedModifierKt.materialize(impl, fillElement);
                            ComposeUiNode.Companion.getClass();
                            NodeFactory factory = ComposableUtils.constructor;
                            impl.startReusableNode();
                            if (impl.inserting)
                                impl.createNode(factory);
                            else
                                impl.useNode();

                            Updater.set(impl, ComposableUtils.setMeasurePolicy, measurePolicy);
                            Updater.set(impl, ComposableUtils.setCompositionLocalMap, localMap);
                            NodeSetter setCompositeKeyHash = ComposableUtils.setCompositeKeyHash;
                            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), compositeKeyHash))
                                CompositeKeyHelpers.applyKeyHash(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash);

                            Updater.set(impl, ComposableUtils.setModifier, composedModifier);
                            ImageComposables.image(PainterResources.painterResource(iconRes, impl), SizeKt.size(companion, 16.0F), null, null, 0.0F, impl, 432, 120);
                            long sp = TextUnitKt.getSp(15);
                            Color.Companion.getClass();
                            // Same white as variant 0 but at 0.5 alpha, so the label looks dimmed.
                            long color = Color.withAlpha(Color.white, 0.5F);
                            Modifier textModifier = PaddingKt.padding(companion, 4.5F, 0.0F, 0.0F, 0.0F);
                            TextKt.Text(this.label, textModifier, color, sp, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 25008, 0, 262120);
                            // Ends the node as in variant 0; leaving it out would unbalance the
                            // group started above.
                            impl.end(true);
                        }
                        return unit;
                    }
            }
    }
}
