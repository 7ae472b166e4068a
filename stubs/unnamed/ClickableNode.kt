// Stand-in: Compose foundation's clickable node as its tap detector sees it: the target to click.
package unnamed

class ClickableNode(@JvmField var target: ClickTarget)

class ClickTarget(@JvmField var enabled: Boolean, @JvmField var onClick: () -> Unit)
