package app.search.card;

import com.example.search.CardManager;

import java.util.Comparator;

/**
 * Orders cards by the index of their key in the manager's cardOrder list; an unordered raw
 * Comparator whose arguments are cast to CardItem.
 */
public final class CardOrderComparator implements Comparator {
    public final CardManager manager;

    public CardOrderComparator(CardManager manager) {
        this.manager = manager;
    }

    /*
     Compares cards by their position in the manager's order.
     Returns negative if left card should come before right card.
    */
    @Override
    public final int compare(Object left, Object right) {
        CardItem leftCard = (CardItem)left;
        CardItem rightCard = (CardItem)right;
        CardManager manager = this.manager;

        // Find the key of each card in the manager order
        int leftPos = manager.cardOrder.indexOf(leftCard.key);
        int rightPos = manager.cardOrder.indexOf(rightCard.key);

        // indexOf gives -1 for a missing key, so when either card is absent the result is rightPos
        // - leftPos, the reverse of the normal comparison.
        if (leftPos >= 0 && rightPos >= 0) {
            // Both cards found in order - standard comparison
            return leftPos - rightPos;
        }
        else {
            // Fallback: cards not found in the manager order
            // group at the end
            return rightPos - leftPos;
        }
    }
}
