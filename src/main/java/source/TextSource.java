package source;

import app.text2.DirectionHeuristic;

/**
 * First-strong direction: 0 when the first strong character is right-to-left, 1 when it is
 * left-to-right, 2 when the text has none.
 */
public final class TextSource implements DirectionHeuristic {
    public static final TextSource INSTANCE = new TextSource();

    private TextSource() {
    }

    @Override
    public int checkDirection(CharSequence text, int count) {
        int result = 2;
        for (int i = 0; i < count && result == 2; i++) {
            switch (Character.getDirectionality(text.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    result = 1;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    result = 0;
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
