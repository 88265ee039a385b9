/*
 * Final fields pair a purpose id and a RestrictionType with a vendorIds value. equals and hashCode
 * compare all three fields, and toString writes the vendor ids out one by one.
 */
package app.consent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.StringJoiner;

import xb.p_2;

@SuppressWarnings("WeakerAccess")
public final class PublisherRestriction {

    public final int purposeId;
    public final app.consent.RestrictionType restrictionType;
    public final p_2 vendorIds;

    public PublisherRestriction(
            int purposeId,
            @NonNull RestrictionType restrictionType,
            @NonNull xb.c_2 vendorIds) {
        this.purposeId = purposeId;
        this.restrictionType = restrictionType;
        this.vendorIds = vendorIds;
    }

    @Override
    public final boolean equals(
            @Nullable Object o) {
        boolean same = true;
        if (this == o) {
            return true;
        }
        // Checks for the exact class instead of using instanceof; because the class is final, the
        // two tests agree here. A null argument skips the branch and returns false.
        if (o != null && (o.getClass() == PublisherRestriction.class)) {
            PublisherRestriction other = (PublisherRestriction) o;
            if (purposeId != other.purposeId) {
                return false;
            }

            if (restrictionType != other.restrictionType) {
                return false;
            }

            return vendorIds.equals(other.vendorIds) ? same : false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields that equals compares, so the two stay consistent as long as
        // vendorIds' own equals and hashCode agree.
        return Objects.hash(purposeId, restrictionType, vendorIds);
    }

    @NonNull
    @Override
    public final String toString() {
        // Joins each element that the loop below yields, separated by ", " inside brackets. When
        // there are no elements, StringJoiner yields just "[]".
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        xb.b_2 iterator = new xb.b_2((xb.c_2) vendorIds);
        while (iterator.hasNext()) {
            joiner.add(iterator.next().toString());
        }
        return "PublisherRestriction{purposeId=" + purposeId + ", restrictionType=" + restrictionType + ", vendorIds=" + joiner.toString() + '}';
    }
}
