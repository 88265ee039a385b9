/*
 * Dispatches on caseId to run one of many unrelated deferred computations, each of which casts the
 * two captured values, primary and secondary, to the types that case expects. The caller picks the
 * case when constructing the lambda. DataStoreDelegate, for example, passes case 0 with the
 * application context and itself, and every invoke then yields the preferences file. Captured
 * values that don't match the case throw ClassCastException at invoke time. Results come back as
 * Any?, and cases run only for their side effects return Unit.
 */
package app.datastore

import android.content.Context
import android.view.View
import androidx.lifecycle.e1_2
import app.builtins.BuiltInClassFactory
import app.builtins.BuiltInMemberScope
import app.builtins.BuiltInsCustomizer
import app.builtins.JvmBuiltInsHolder
import app.caching.StorageManager
import app.common.Environment
import app.common.MissingClasses
import app.components.JavaPackageProvider
import app.components.JavaResolverComponents
import app.components.TypeParameterResolver
import app.composite.CompositeErrorTransformer
import app.conditions.ConditionHolder
import app.constraints.ChangeListener
import app.constraints.ConstraintWatcher
import app.deferred.LazyValue
import app.descriptors.Annotated
import app.descriptors.ClassDescriptor
import app.descriptors.ClassKind
import app.descriptors.ConstructorDescriptor
import app.descriptors.DeclarationDescriptor
import app.descriptors.FunctionDescriptor
import app.descriptors.Modality
import app.annotations.Annotations
import app.deserialization.DeserializationComponents
import app.deserialization.MemberDeserializer
import app.deserialized.DeserializedClass
import app.errors.ErrorTransformer
import app.events.EventPayload
import app.impl.ClassDescriptorImpl
import app.inlining.isInlineClass
import app.inputs.ConditionInput
import app.javaclass.NamedBuiltIn
import app.javamodel.JavaPackageModel
import app.jvm.JvmDescriptors
import app.lambdas.IndexedLambda
import app.lazyjava.LazyJavaClass
import app.lazyjava.LazyJavaPackage
import app.lazyjava.LazyJavaPackageScope
import app.matching.RegexRule
import app.matching.RuleSet
import app.names.Name
import app.pipeline.Handler
import app.pipeline.Request
import app.proto.ClassProto
import app.proto.EntryProto
import app.providers.ValueProvider
import app.qualifiers.DefaultQualifiers
import app.reflect.ClassReference
import app.reflection.FunctionImpl
import app.reflection.ReflectionError
import app.reflection.ReflectionLambdas
import app.reflection.SignatureMapper
import app.refinement.RefinedSupertypes
import app.refinement.TypeRefiner
import app.refinement.TypeRefiners
import app.reporting.ErrorReporter
import app.resolution.classId
import app.resolvers.NameResolver
import app.schema.SchemaDescriptor
import app.serialization.CacheEntry
import app.serialization.EnumDescriptor
import app.serialization.EnumSerializer
import app.serialization.SerializerCache
import app.serializers.Serializer
import app.storage.ColumnResolver
import app.storage.CursorHolder
import app.tracking.SelectionController
import app.trackers.StateTracker
import app.transformers.DefaultErrorTransformer
import app.typemarkers.TypeMarker
import app.types.KotlinType
import app.types.LazyType
import app.types.TypeConstructorImpl
import app.types.TypeConstructorOwner
import app.types.UnwrappedType
import app.util.SharedPrefs
import com.facebook.d_2
import com.google.common.collect.h1_2
import java.io.File
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import org.json.JSONObject

// One lambda class shared by many call sites; caseId selects which captured computation runs.
@Suppress("UNCHECKED_CAST")
class SwitchLambda(val caseId: Int, val primary: Any?, val secondary: Any?) : () -> Any? {
    /**
     * caseId is not validated, so any value without its own branch, negative or too large, falls
     * into the final else branch and is treated as an enum serializer case.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val context = primary as Context
            val preferencesName = (secondary as DataStoreDelegate).dataStoreName
            // For example, a dataStoreName of settings gives
            // filesDir/datastore/settings.preferences_pb. The name is read from the delegate again
            // on each invoke.
            File(context.applicationContext.filesDir, "datastore/${preferencesName}.preferences_pb")
        }

        1 -> {
            val tracker: StateTracker = (primary as ConstraintWatcher).tracker
            val listener = secondary as ChangeListener
            // The removal and the emptiness check both happen under the tracker's lock, so
            // tracking stops only when the last registered listener is removed. Removing a
            // listener that isn't present returns false, which short-circuits the check and leaves
            // tracking running even when the set is already empty.
            synchronized(tracker.lock) {
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
            Unit
        }

        2 -> {
            ((primary as e1_2).w as (EventPayload) -> Any?).invoke(secondary as EventPayload)
            // Whatever the stored function returns is discarded, and the case always yields Unit.
            Unit
        }

        3 -> {
            // index is a shared mutable counter that is advanced in place, so a later invoke
            // resumes where this one stopped. It is not moved past the rule it returns, so a
            // second invoke without an outside increment returns the same regex. For example, with
            // rules [A, R1, B] and index 0, index becomes 1 and R1's regex is returned.
            val index = primary as Ref.IntRef
            val ruleSet = secondary as RuleSet
            // Skip ahead to the next regex rule.
            while (index.element < ruleSet.rules().size && ruleSet.rules()[index.element] !is RegexRule) {
                index.element++
            }
            (ruleSet.rules().getOrNull(index.element) as? RegexRule)?.regex
        }

        4 -> {
            val onClickListener = primary as View.OnClickListener
            val clickView = secondary as View
            onClickListener.onClick(clickView)
            Unit
        }

        // The evaluated result is cast to Boolean, so a condition that yields anything else throws
        // ClassCastException.
        5 -> (primary as ConditionHolder).condition.evaluate(secondary as ConditionInput) as Boolean
        6 -> {
            val controller = primary as SelectionController
            val tracker = controller.tracker
            val source = controller.source
            // The pair's first and second go in as separate arguments, together with the captured
            // list and the fixed tag selection.
            tracker.track(source.first, source.second, secondary as List<*>, "selection")
            Unit
        }

        7 -> {
            val handler = primary as Handler
            val request = secondary as Request
            // The payload is handled before finish is called with its marker, and handle's result
            // is what this case returns. If handle throws, finish is never reached.
            val result = handler.handle(request.payload)
            request.finish(request.payload.marker)
            result
        }

        8 -> {
            val context = primary as Context
            // String.format substitutes secondary for the single %s, so each id maps to its own
            // JSON file directly in filesDir rather than in a subdirectory.
            File(context.filesDir, String.format("divkit_optimized_viewpool_profile_%s.json", secondary as String))
        }

        9 -> {
            val holder = primary as CursorHolder
            // Once the holder is closed, reads are refused with IllegalStateException before the
            // cursor is touched.
            if (holder.isClosed) {
                throw IllegalStateException("Data no longer valid!")
            } else {
                val columnResolver = secondary as ColumnResolver
                val cursor = holder.cursor
                // The column index is looked up by name on every invoke through the resolver's
                // extension. The blob is decoded as UTF-8 and then parsed, so malformed JSON
                // throws JSONException.
                val blob = cursor.getBlob(with(columnResolver) { cursor.indexOf("raw_json_data") })
                JSONObject(String(blob, StandardCharsets.UTF_8))
            }
        }

        10 -> {
            // A null provider yields only the default transformer. Otherwise the provider's
            // transformer is placed first in a composite, followed by a newly built default. Both
            // paths build the default from the same two fields of the secondary parameter.
            val externalErrorTransformer = primary as ValueProvider<*>?
            if (externalErrorTransformer == null) {
                val params = secondary as h1_2
                DefaultErrorTransformer(params.n as Environment, params.u as ErrorReporter)
            } else {
                val external = externalErrorTransformer.get() as ErrorTransformer
                val params = secondary as h1_2
                CompositeErrorTransformer(
                    arrayOf<ErrorTransformer>(
                        external,
                        DefaultErrorTransformer(params.n as Environment, params.u as ErrorReporter)
                    )
                )
            }
        }

        11 -> {
            val function = primary as FunctionImpl
            val container = function.container
            val name = secondary as String
            val signature = function.signature
            val members: Collection<Any?>
            val matching: ArrayList<Any?>
            // Constructors are matched under the JVM name <init>, and any other name is matched
            // against the container's functions with that identifier.
            if (name == "<init>") {
                members = container.constructorDescriptors().toList()
                matching = ArrayList()
                for (member in members) {
                    val constructor = member as ConstructorDescriptor
                    // Inline class constructors carry the class descriptor in their JVM signature.
                    val memberSignature = if (constructor.isPrimary() && isInlineClass(constructor.containingDeclaration)) {
                        val mapped = SignatureMapper.mapSignature(constructor).asString()
                        if (!(mapped.startsWith("constructor-impl") && mapped.endsWith(")V"))) {
                            throw IllegalArgumentException("Invalid signature of $constructor: $mapped")
                        }
                        val prefix = mapped.removeSuffix("V")
                        val classId = constructor.containingDeclaration.classId
                        prefix + JvmDescriptors.fromClassName(classId!!.asString())
                    } else {
                        SignatureMapper.mapSignature(constructor).asString()
                    }
                    // A match requires exact string equality with the function's stored signature.
                    if (memberSignature == signature) {
                        matching.add(member)
                    }
                }
            } else {
                members = container.getFunctions(Name.identifier(name))
                matching = ArrayList()
                for (member in members) {
                    if (SignatureMapper.mapSignature(member as FunctionDescriptor).asString() == signature) {
                        matching.add(member)
                    }
                }
            }
            // Zero matches and several matches are both errors. The message lists every candidate
            // member, one per line through the member renderer, or says that none were found.
            if (matching.size != 1) {
                val allMembers = members.joinToString("\n", transform = ReflectionLambdas.memberRenderer)
                throw ReflectionError(
                    "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                        if (allMembers.isEmpty()) " no members found" else "\n$allMembers"
                )
            }
            // single() cannot throw here because the size was just checked to be exactly one.
            matching.single() as FunctionDescriptor
        }

        12 -> {
            val clazz = primary as Class<*>
            val values = secondary as Map<*, *>
            // Builds @, the canonical class name, then the map entries joined by a comma and space
            // inside parentheses. An empty map still gives () after the name, and a class with no
            // canonical name appends the text null.
            buildString {
                append('@')
                append(clazz.canonicalName)
                values.entries.joinTo(this, ", ", "(", ")", transform = ReflectionLambdas.entryRenderer)
            }
        }

        13 -> {
            val factory = primary as BuiltInClassFactory
            val module = factory.module
            val containingDeclaration = factory.computeContainingDeclaration.invoke(module) as DeclarationDescriptor
            val supertypes = listOf(module.builtIns.anyType)
            val storageManager = secondary as StorageManager
            // Builds an abstract interface descriptor under the declaration the factory computes
            // for its module, with Any as its only supertype.
            val classDescriptor = ClassDescriptorImpl(
                containingDeclaration,
                BuiltInClassFactory.CLASS_NAME,
                Modality.ABSTRACT,
                ClassKind.INTERFACE,
                supertypes,
                storageManager
            )
            // initialize receives a member scope tied to the same storage manager and descriptor,
            // plus an empty set and null for its remaining arguments.
            classDescriptor.initialize(BuiltInMemberScope(storageManager, classDescriptor), emptySet(), null)
            classDescriptor
        }

        14 -> {
            val builtIns = primary as JvmBuiltInsHolder
            val builtInsModule = builtIns.builtInsModule
            // The 26 belongs to IndexedLambda, a separate class, and has nothing to do with this
            // class's case 26.
            BuiltInsCustomizer(builtInsModule, secondary as StorageManager, IndexedLambda(builtIns, 26))
        }

        15 -> {
            val customizer = primary as BuiltInsCustomizer
            val ownerModule = customizer.settings().ownerModule
            // Finds the class id in the customizer's owner module, passing a MissingClasses built
            // over the same storage manager and module, and returns that class's default type.
            SharedPrefs.findClass(
                ownerModule,
                BuiltInClassFactory.CLASS_ID,
                MissingClasses(secondary as StorageManager, customizer.settings().ownerModule)
            ).defaultType
        }

        16 -> {
            val javaClass = primary as LazyJavaClass
            val outerClass = secondary as ClassDescriptor
            val context = javaClass.context
            val components = context.a as JavaResolverComponents
            // A new components object is built from the same field values in the same order. A
            // child context is then made from it plus the original context's b and c, and it backs
            // a new LazyJavaClass for the same Java class with secondary as its outer class
            // descriptor.
            val replaced = JavaResolverComponents(
                components.storageManager,
                components.finder,
                components.kotlinClassFinder,
                components.deserializedDescriptorResolver,
                components.signaturePropagator,
                components.errorReporter,
                components.propertyInitializerEvaluator,
                components.samConversionResolver,
                components.sourceElementFactory,
                components.moduleClassResolver,
                components.packagePartProvider,
                components.supertypeLoopChecker,
                components.lookupTracker,
                components.module,
                components.reflectionTypes,
                components.qualifierResolver,
                components.typeEnhancementSettings,
                components.signatureEnhancement,
                components.classesTracker,
                components.typeCheckerSettings,
                components.typeEnhancementState,
                components.moduleResolver
            )
            val childContext = d_2(replaced, context.b as TypeParameterResolver, context.c as LazyValue<*>)
            LazyJavaClass(childContext, javaClass.containingDeclaration, javaClass.jClass, outerClass)
        }

        // The built-in class is resolved by the fully qualified name carried by secondary, and its
        // default type is returned.
        18 -> (primary as d_2).c().builtIns.getBuiltInClassByFqName((secondary as NamedBuiltIn).fqName).defaultType

        // Cases 19 and 20 run the same merge of the context's default qualifiers with annotations.
        // Case 19 reads them from an Annotated, while case 20 receives an Annotations value
        // directly.
        19 -> {
            val context = primary as d_2
            val annotations = (secondary as Annotated).annotations
            (context.a as JavaResolverComponents).qualifierResolver.mergeDefaultQualifiers(
                (context.d as LazyValue<*>).value as DefaultQualifiers,
                annotations
            )
        }

        20 -> {
            val context = primary as d_2
            val annotations = secondary as Annotations
            (context.a as JavaResolverComponents).qualifierResolver.mergeDefaultQualifiers(
                (context.d as LazyValue<*>).value as DefaultQualifiers,
                annotations
            )
        }

        21 -> {
            val context = (primary as JavaPackageProvider).context
            // A new package scope over the provider's context is constructed on each invoke, so
            // repeated calls do not share one scope.
            LazyJavaPackageScope(context, secondary as JavaPackageModel)
        }

        22 -> {
            val finder = ((primary as d_2).a as JavaResolverComponents).finder
            val packageFqName = (secondary as LazyJavaPackage).jPackage.fqName
            null
        }

        23 -> {
            // Class annotations are loaded from the proto using the deserializer's own name
            // resolver. Case 24 instead loads entry annotations against the class's proto
            // container and copies them into a list.
            val context = (primary as MemberDeserializer).context
            (context.components as DeserializationComponents).annotationLoader.loadClassAnnotations(
                secondary as ClassProto,
                context.nameResolver as NameResolver
            )
        }

        24 -> {
            val deserializedClass = primary as DeserializedClass
            (deserializedClass.context.components as DeserializationComponents).annotationLoader
                .loadEntryAnnotations(deserializedClass.protoContainer, secondary as EntryProto)
                .toList()
        }

        25 -> {
            primary as TypeConstructorOwner
            val types = (secondary as TypeConstructorImpl).supertypes() as Iterable<*>
            val defaultRefiner = TypeRefiners.DEFAULT
            // Each supertype is refined with the default refiner.
            Intrinsics.checkNotNullParameter(defaultRefiner, "<this>")
            // The result keeps the order of the supertypes. Its capacity is presized to the exact
            // count when the supertypes form a Collection and starts at 10 otherwise. Each element
            // must be a KotlinType, or the cast throws.
            val refined = ArrayList<Any?>(if (types is Collection<*>) types.size else 10)
            val iterator = types.iterator()
            while (iterator.hasNext()) {
                refined.add(defaultRefiner.refineType(iterator.next() as KotlinType))
            }
            refined
        }

        // The lazy type's computation is invoked on every call, with no caching in this case, and
        // its result is then refined.
        26 -> (primary as TypeRefiner).refineType((secondary as LazyType).computation.invoke() as TypeMarker)
        27 -> {
            // A null supertype list is treated as empty, so the result is an empty list rather
            // than null.
            val supertypes = (primary as RefinedSupertypes).supertypes.value as List<UnwrappedType>?
            val refiner = secondary as TypeRefiner
            (supertypes ?: emptyList()).map { it.refine(refiner) }
        }

        28 -> {
            // The cache's compute function builds the serializer for the class reference, and the
            // result is wrapped in a CacheEntry. A result that is not a Serializer throws
            // ClassCastException.
            val serializer = (primary as SerializerCache).compute.invoke(secondary as ClassReference) as Serializer
            CacheEntry(serializer)
        }

        else -> {
            // An overridden descriptor takes precedence. Otherwise a new EnumDescriptor named by
            // secondary is built on every invoke, sized to the number of constants, with each
            // constant's name added in array order and false as the flag. For example, constants
            // RED and GREEN give a descriptor of size 2 with elements RED then GREEN.
            val enumSerializer = primary as EnumSerializer
            var descriptor = enumSerializer.overriddenDescriptor as SchemaDescriptor?
            if (descriptor == null) {
                val serialName = secondary as String
                val values = enumSerializer.values as Array<Enum<*>>
                val enumDescriptor = EnumDescriptor(serialName, values.size)
                descriptor = enumDescriptor
                for (value in values) {
                    enumDescriptor.addElement(value.name, false)
                }
            }
            descriptor
        }
    }
}
