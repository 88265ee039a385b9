/*
 * Combines declaration and member info, and adds getters for a type table, a source name, an
 * annotation message and a class-id table.
 */
package app.model;

import descriptors.DeclarationInfo;
import descriptors.MemberInfo;
import metadata.ClassIdTable;
import metadata.TypeTable;
import proto.ProtoMessage;

public interface ClassDescriptor extends DeclarationInfo, MemberInfo {
    TypeTable getTypeTable();

    Named getSourceName();

    ProtoMessage getAnnotations();

    ClassIdTable getClassIdTable();
}
