/*
 * Supplies two composable box bodies, chosen by tag. Tag 0 shows the held string as centered text.
 * Any other tag treats the held object as a FavoriteItem and draws its cover image, its title at
 * the bottom start and a play icon in the center. Both branches first fold into the flag integer
 * p3 whether the BoxScope changed, then ask the composer whether to run the body or skip to the
 * end of the group.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import com.daqsoft.cvsptv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class VideoItemContent implements Function3 {

    /**
     * Chooses the branch in invoke: only 0 is special, and every other value takes the
     * favorite-item branch.
     */
    public final int tag;
    public final Object data;

    public VideoItemContent(int tag, Object viewContent) {
        this.tag = tag;
        this.data = viewContent;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int tag = this.tag;
        Unit unit = Unit.INSTANCE;
        Alignment f = AlignmentCompanion.center;
        int i = 2;
        boolean z = false;
        Object data = this.data;
        switch (tag) {
            case 0: {
                BoxScope scope = (BoxScope) p1;
                Composer composer = (Composer) p2;
                int intValue3 = ((Number) p3).intValue();
                // When the bits valued 2 and 4 are clear, the scope's change state is recorded as
                // 4 if it changed and as 2 otherwise. Here i is always 2.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((ComposerImpl) composer).changed(scope) ? 4 : i;
                }
                boolean z2 = true;
                // z becomes true unless the masked flags equal exactly 18. For example, p3 = 16
                // with an unchanged scope gives 18, which leaves z false for shouldExecute.
                if ((intValue3 & 19) != 18) {
                    z = z2;
                }
                int i3 = intValue3 & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Bit 1 of the flags and z decide, through shouldExecute, whether the text is
                // emitted or the group is skipped.
                if (composerImpl.shouldExecute(i3, z)) {
                    long textSize = TextUnitKt.getSp(18);
                    TextWeight.Companion.getClass();
                    TextWeight fontWeight = TextWeight.labelWeight;
                    Color.Companion.getClass();
                    long color = Color.labelColor;
                    long j3 = color;
                    ModifierCompanion companion = Modifier.Companion;
                    Alignment.Companion.getClass();
                    Modifier modifier = scope.align(companion, f);
                    TextKt.Text((String) data, modifier, j3, textSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 262056);

                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                BoxScope scope = (BoxScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((java.lang.Number) p3).intValue();
                FavoriteItem item = (FavoriteItem) data;
                // The same flag folding as in the tag 0 branch.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                if ((intValue & 19) != 18) {
                    z = true;
                }
                if (((ComposerImpl) composer).shouldExecute(intValue & 1, z)) {
                    String str = item.getCoverUrl();
                    ContentScale.Companion.getClass();
                    ModifierCompanion companion = Modifier.Companion;
                    companion.getClass();
                    FillElement fillElement = SizeKt.fillMaxSize;
                    // The cover fills the box, is clipped to a rounded shape of 5 and uses
                    // placeholder and fallback images from FloatUtils.
                    RemoteImage.load(str, ClipModifiers.clip(fillElement, RectangleShapeKt.roundedShape(5.0f)), FloatUtils.placeholder, null, FloatUtils.fallback, (ComposerImpl) composer, 1597488, 128936);

                    String str2 = item.getTitle();
                    // A null title is shown as an empty string, so Text always receives a non-null
                    // value.
                    String str3 = str2 == null ? "" : str2;

                    long textSize = TextUnitKt.getSp(15);
                    TextWeight.Companion.getClass();
                    TextWeight fontWeight = TextWeight.labelWeight;

                    Color.Companion.getClass();
                    long color = Color.labelColor;

                    long j2 = color;

                    long j3 = 0;
                    int i4 = 0;
                    boolean z2 = false;
                    int i5 = 0;
                    int i6 = 0;

                    Alignment.Companion.getClass();

                    Modifier modifier = scope.align(companion, AlignmentCompanion.bottomStart);

                    // Pads 15.5 on the start side and 13 at the bottom, which lifts the title off
                    // the bottom-start corner.
                    modifier = PaddingKt.padding(modifier, 15.5f, 0.0f, 0.0f, 13.0f);


                    TextKt.Text(str3, modifier, j2, textSize, fontWeight, j3, null, j3, i4, z2, i5, i6, null, (ComposerImpl) composer, 1597824, 0, 262056);

                    // Drawn last, the play icon of size 22.5 sits centered over the cover and the
                    // title.
                    ImageComposables.image(PainterResources.painterResource(R.drawable.ic_video_play, (ComposerImpl) composer), scope.align(SizeKt.size(companion, 22.5f), f), null, null, 0.0f, (ComposerImpl) composer, 48, 120);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
