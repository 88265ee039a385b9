package nodes

import expressions.ExpressionResolver

/** A node of a layout tree; the kinds below are all there are. */
sealed interface StateNode

/** A value of a layout that is worked out against a resolver. */
fun interface Value<T> {
    fun evaluate(resolver: ExpressionResolver): T
}

class ItemData(val name: String?, val nameAlt: String?, val children: List<Any?>)
class ListData(val options: List<Any?>)
class OptionData(val options: List<Any?>?)
class ContainerData(val items: List<StateNode>)
class StateOption(val stateId: String, val div: StateNode?)
class ResolvedItem(val node: StateNode, val resolver: ExpressionResolver)

class ItemStateNode(val data: ItemData) : StateNode
class ListStateNode(val data: ListData) : StateNode
class OptionStateNode(val data: OptionData) : StateNode
class SwitchStateNode(val data: ContainerData) : StateNode
class WrapperStateNode(val data: ContainerData) : StateNode
class ArrayStateNode(val data: ContainerData) : StateNode
class MapStateNode(val data: ContainerData) : StateNode
class InputNode : StateNode
class SliderNode : StateNode
class IndicatorNode : StateNode
class VideoNode : StateNode
class SeparatorNode : StateNode
class TextNode : StateNode
class ImageNode : StateNode
class GifImageNode : StateNode
class SelectNode : StateNode

/** The root of a layout: its state id and top node. */
class RootState(val stateId: Long, val div: StateNode?)

enum class SizeUnit { DP, SP, PX }

class Dimension(val value: Value<Long>, val unit: Value<SizeUnit>)
class Offsets(val x: Dimension?, val y: Dimension?)

/** Text size, unit, weight, shadow offsets and line height of a text style. */
class SizeHolder(
    val size: Value<Long>,
    val unit: Value<SizeUnit>,
    val weight: Value<Int>,
    val offsets: Offsets?,
    val lineHeight: Value<Long>
)
