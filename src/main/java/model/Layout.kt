package model

import expression.ExpressionValue

enum class HorizontalAlignment { LEFT, CENTER, RIGHT, START, END }
enum class VerticalAlignment { TOP, CENTER, BOTTOM, BASELINE }
enum class SizeUnit { DP, SP, PX }

/** A container's content alignment. */
interface Constants {
    val contentAlignmentHorizontal: ExpressionValue<HorizontalAlignment>
    val contentAlignmentVertical: ExpressionValue<VerticalAlignment>
}

/** A border: corner radius, stroke width and colour. */
interface Border

/** A custom node the app fills itself. */
interface CustomModel

interface TextModel {
    val fontSize: ExpressionValue<Long>
    val fontSizeUnit: ExpressionValue<SizeUnit>
    val letterSpacing: ExpressionValue<Double>
}

class Paddings(val top: ExpressionValue<Long>, val bottom: ExpressionValue<Long>)

interface TitleStyle : TextModel {
    val lineHeight: ExpressionValue<Long>?
    val paddings: Paddings
}

interface TabsModel {
    val titleStyle: TitleStyle?
    val titlePaddings: Paddings
    val items: List<Any?>
}
