package unnamed;

public interface AnimatedFloat { Object getValue(); }
