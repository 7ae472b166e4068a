package unnamed;

/** Stand-in: Compose's Composer; ComposerImpl is the only one. */
public interface Composer {
    ComposerCompanion Companion = new ComposerCompanion();
}
