package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.daqsoft.cvsptv.R;

public final class VideoItemContent implements TriFunction {

    public final int tag;
    public final Object data;

    public VideoItemContent(int i, Object viewContent) {
        this.tag = i;
        this.data = viewContent;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int tag = this.tag;
        UnitValue unit = UnitValue.INSTANCE;
        AlignmentValue f = Alignments.content;
        int i = 2;
        boolean z = false;
        Object data = this.data;
        switch (tag) {
            case 0: {
                AlignScope scope = (AlignScope) p1;
                p50 composer = (p50) p2;
                int intValue3 = ((Number) p3).intValue();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((y50) composer).f(scope) ? 4 : i;
                }
                boolean z2 = true;
                if ((intValue3 & 19) != 18) {
                    z = z2;
                }
                int i3 = intValue3 & 1;
                y50 composerImpl = (y50) composer;
                if (composerImpl.P(i3, z)) {
                    long textSize = TextUnits.sp(18);
                    TextWeight.Companion.getClass();
                    TextWeight fontWeight = TextWeight.labelWeight;
                    ColorValue.Companion.getClass();
                    long color = ColorValue.labelColor;
                    long j3 = color;
                    UiModifierCompanion companion = UiModifier.Companion;
                    AlignmentKind.Companion.getClass();
                    UiModifier modifier = scope.align(companion, f);
                    TextLabel.render((String) data, modifier, j3, textSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 262056);

                } else {
                    composerImpl.S();
                }
                return unit;
            }
            default: {
                AlignScope scope = (AlignScope) p1;
                p50 composer = (p50) p2;
                int intValue = ((java.lang.Number) p3).intValue();
                s93 item = (s93) data;
                if ((intValue & 6) == 0) {
                    intValue |= ((y50) composer).f(scope) ? 4 : 2;
                }
                if ((intValue & 19) != 18) {
                    z = true;
                }
                if (((y50) composer).P(intValue & 1, z)) {
                    String str = item.f;
                    ImageScale.Companion.getClass();
                    UiModifierCompanion companion = UiModifier.Companion;
                    companion.getClass();
                    FillElement fillElement = androidx.compose.foundation.layout.d.c;
                    RemoteImage.load(str, ClipModifiers.clip(fillElement, CornerShapes.rounded(5.0f)), FloatUtils.placeholder, null, FloatUtils.fallback, (y50) composer, 1597488, 128936);

                    String str2 = item.b;
                    String str3 = str2 == null ? "" : str2;

                    long textSize = TextUnits.sp(15);
                    TextWeight.Companion.getClass();
                    TextWeight fontWeight = TextWeight.labelWeight;

                    ColorValue.Companion.getClass();
                    long color = ColorValue.labelColor;

                    long j2 = color;

                    long j3 = 0;
                    int i4 = 0;
                    boolean z2 = false;
                    int i5 = 0;
                    int i6 = 0;

                    AlignmentKind.Companion.getClass();

                    UiModifier modifier = scope.align(companion, Alignments.caption);

                    modifier = androidx.compose.foundation.layout.c.f(modifier, 15.5f, 0.0f, 13.0f, 6);


                    TextLabel.render(str3, modifier, j2, textSize, fontWeight, j3, null, j3, i4, z2, i5, i6, null, (y50) composer, 1597824, 0, 262056);

                    ComposeHelpers.image(ResourceLoader.painter(R.drawable.ic_video_play, (y50) composer), scope.align(androidx.compose.foundation.layout.d.f(companion, 22.5f), f), null, null, 0.0f, (y50) composer, 48, 120);
                } else {
                    ((y50) composer).S();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
