// ObjectSerializer and HashSetSerializer are internal (published) library API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class, org.jetbrains.compose.resources.ExperimentalResourceApi::class)

package nz.selvania.foss_wallet.ui

import android.net.Uri

import androidx.compose.runtime.mutableStateOf

import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.ObjectSerializer

import nz.selvania.foss_wallet.ui.screens.create.BarcodeDraft

import org.jetbrains.compose.resources.DefaultAndroidResourceReader
import org.jetbrains.compose.resources.DefaultComposeEnvironment
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Acts as a no-argument factory whose result depends only on the classId fixed at construction:
 * each invoke looks the id up and builds a new object, hands back a shared singleton, returns Unit
 * or throws. The declared result type is Any, so a caller has to cast to whatever its id produces;
 * for example, an instance built with 19 yields a MutableState<Boolean> holding false.
 */
class RouteLambda(private val classId: Int) : Function0<Any> {
   /**
    * Because it is an operator, invoke lets an instance be called like a function, as in lambda().
    * It keeps no state between calls, so two calls with the same id give separate objects in the
    * mutableStateOf, ObjectSerializer, HashSetSerializer and StringResource cases.
    */
   override operator fun invoke() : Any {
      // Cases are matched on the exact id, and their order does not matter because no two branches
      // share an id. Ids 0 through 21 each have a branch, and any other value, negatives included,
      // reaches the else branch and gets an empty String instead of an exception.
      when(classId) {
         // Id 6 returns the Unit singleton, the same value on every call.
         6 -> return Unit
         // Id 5 never returns: each call throws IllegalStateException with this message, so a
         // factory built with 5 only makes sense where reaching it is meant to fail.
         5 -> throw IllegalStateException("No SnackbarHostState provided")
         // Ids 18 and 15 both produce a new MutableState<Uri?> starting at null, and ids 19, 14,
         // 16 and 17 a new MutableState<Boolean> starting at false. Each call creates a fresh
         // holder, so writes to one result are not seen through another, and a caller must keep
         // the returned object to share it.
         18 -> return mutableStateOf<Uri?>(null)
         19 -> return mutableStateOf(false)
         14 -> return mutableStateOf(false)
         15 -> return mutableStateOf<Uri?>(null)
         16 -> return mutableStateOf(false)
         17 -> return mutableStateOf(false)
         // Ids 20 and 21 return library singleton objects rather than new instances, so repeated
         // calls give the identical object.
         20 -> return DefaultComposeEnvironment
         // Id 13 builds a serializer for a set of BarcodeDraft, using BarcodeDraft's own generated
         // serializer for each element; decoding produces a HashSet, so drafts that are equal
         // collapse into one entry.
         13 -> return HashSetSerializer<BarcodeDraft>(BarcodeDraft.serializer())
         21 -> return DefaultAndroidResourceReader
         // Ids 0 and 7 to 12 each build an ObjectSerializer for one Route object. The serial name
         // given is the object's fully qualified name, which is the name the serialization plugin
         // assigns by default, so encoded data stays interchangeable with the generated
         // serializer, and decoding returns the existing singleton rather than a new instance. The
         // empty array means no class-level annotations are attached to the descriptor.
         0 -> return ObjectSerializer("nz.selvania.foss_wallet.ui.Route.Scan", Route.Scan, emptyArray())
         12 -> return ObjectSerializer("nz.selvania.foss_wallet.ui.Route.Wallet", Route.Wallet, emptyArray())
         9 -> return ObjectSerializer("nz.selvania.foss_wallet.ui.Route.Archive", Route.Archive, emptyArray())
         11 -> return ObjectSerializer("nz.selvania.foss_wallet.ui.Route.Settings", Route.Settings, emptyArray())
         10 -> return ObjectSerializer("nz.selvania.foss_wallet.ui.Route.Libraries", Route.Libraries, emptyArray())
         7 -> return ObjectSerializer("nz.selvania.foss_wallet.ui.Route.About", Route.About, emptyArray())
         // An object serializer writes an empty structure with no elements, so Route.AdvancedAdd
         // round-trips to the same instance in any format.
         8 -> return ObjectSerializer("nz.selvania.foss_wallet.ui.Route.AdvancedAdd", Route.AdvancedAdd, emptyArray())
         // Ids 1 to 4 each return a StringResource naming one key from the compose_kit resources.
         // Its items list one entry per qualifier set, with the empty set as the default, and the
         // library picks the item that matches the current language and region before reading the
         // string from that item's .cvr file. Here a pt-BR environment gets the item qualified by
         // both pt and BR, while a language with no item, such as lt for this key, falls back to
         // the default.
         4 -> return StringResource(id = "string:compose_kit_selected", key = "compose_kit_selected", items = setOf(ResourceItem(setOf(), "composeResources/nz.selvania.compose_kit.resources/values/strings.commonMain.cvr", 356, 40), ResourceItem(setOf(LanguageQualifier(language = "ca")), "composeResources/nz.selvania.compose_kit.resources/values-ca/strings.commonMain.cvr", 322, 44), ResourceItem(setOf(LanguageQualifier(language = "cs")), "composeResources/nz.selvania.compose_kit.resources/values-cs/strings.commonMain.cvr", 330, 40), ResourceItem(setOf(LanguageQualifier(language = "de")), "composeResources/nz.selvania.compose_kit.resources/values-de/strings.commonMain.cvr", 314, 44), ResourceItem(setOf(LanguageQualifier(language = "el")), "composeResources/nz.selvania.compose_kit.resources/values-el/strings.commonMain.cvr", 458, 56), ResourceItem(setOf(LanguageQualifier(language = "es")), "composeResources/nz.selvania.compose_kit.resources/values-es/strings.commonMain.cvr", 330, 44), ResourceItem(setOf(LanguageQualifier(language = "et")), "composeResources/nz.selvania.compose_kit.resources/values-et/strings.commonMain.cvr", 314, 40), ResourceItem(setOf(LanguageQualifier(language = "fr")), "composeResources/nz.selvania.compose_kit.resources/values-fr/strings.commonMain.cvr", 338, 48), ResourceItem(setOf(LanguageQualifier(language = "gl")), "composeResources/nz.selvania.compose_kit.resources/values-gl/strings.commonMain.cvr", 322, 44), ResourceItem(setOf(LanguageQualifier(language = "it")), "composeResources/nz.selvania.compose_kit.resources/values-it/strings.commonMain.cvr", 330, 44), ResourceItem(setOf(LanguageQualifier(language = "iw")), "composeResources/nz.selvania.compose_kit.resources/values-iw/strings.commonMain.cvr", 370, 40), ResourceItem(setOf(LanguageQualifier(language = "lv")), "composeResources/nz.selvania.compose_kit.resources/values-lv/strings.commonMain.cvr", 225, 44), ResourceItem(setOf(LanguageQualifier(language = "nl")), "composeResources/nz.selvania.compose_kit.resources/values-nl/strings.commonMain.cvr", 318, 44), ResourceItem(setOf(LanguageQualifier(language = "pl")), "composeResources/nz.selvania.compose_kit.resources/values-pl/strings.commonMain.cvr", 209, 44), ResourceItem(setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")), "composeResources/nz.selvania.compose_kit.resources/values-pt-rBR/strings.commonMain.cvr", 322, 44), ResourceItem(setOf(LanguageQualifier(language = "ru")), "composeResources/nz.selvania.compose_kit.resources/values-ru/strings.commonMain.cvr", 446, 48), ResourceItem(setOf(LanguageQualifier(language = "sv")), "composeResources/nz.selvania.compose_kit.resources/values-sv/strings.commonMain.cvr", 302, 40), ResourceItem(setOf(LanguageQualifier(language = "tr")), "composeResources/nz.selvania.compose_kit.resources/values-tr/strings.commonMain.cvr", 314, 40), ResourceItem(setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")), "composeResources/nz.selvania.compose_kit.resources/values-zh-rCN/strings.commonMain.cvr", 298, 40), ResourceItem(setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")), "composeResources/nz.selvania.compose_kit.resources/values-zh-rTW/strings.commonMain.cvr", 298, 40)))
         // The search key has the same languages as the selected key plus lt, so a Lithuanian
         // environment gets a translated entry here.
         3 -> return StringResource(id = "string:compose_kit_search", key = "compose_kit_search", items = setOf(ResourceItem(setOf(), "composeResources/nz.selvania.compose_kit.resources/values/strings.commonMain.cvr", 321, 34), ResourceItem(setOf(LanguageQualifier(language = "ca")), "composeResources/nz.selvania.compose_kit.resources/values-ca/strings.commonMain.cvr", 287, 34), ResourceItem(setOf(LanguageQualifier(language = "cs")), "composeResources/nz.selvania.compose_kit.resources/values-cs/strings.commonMain.cvr", 295, 34), ResourceItem(setOf(LanguageQualifier(language = "de")), "composeResources/nz.selvania.compose_kit.resources/values-de/strings.commonMain.cvr", 279, 34), ResourceItem(setOf(LanguageQualifier(language = "el")), "composeResources/nz.selvania.compose_kit.resources/values-el/strings.commonMain.cvr", 407, 50), ResourceItem(setOf(LanguageQualifier(language = "es")), "composeResources/nz.selvania.compose_kit.resources/values-es/strings.commonMain.cvr", 295, 34), ResourceItem(setOf(LanguageQualifier(language = "et")), "composeResources/nz.selvania.compose_kit.resources/values-et/strings.commonMain.cvr", 279, 34), ResourceItem(setOf(LanguageQualifier(language = "fr")), "composeResources/nz.selvania.compose_kit.resources/values-fr/strings.commonMain.cvr", 295, 42), ResourceItem(setOf(LanguageQualifier(language = "gl")), "composeResources/nz.selvania.compose_kit.resources/values-gl/strings.commonMain.cvr", 287, 34), ResourceItem(setOf(LanguageQualifier(language = "it")), "composeResources/nz.selvania.compose_kit.resources/values-it/strings.commonMain.cvr", 295, 34), ResourceItem(setOf(LanguageQualifier(language = "iw")), "composeResources/nz.selvania.compose_kit.resources/values-iw/strings.commonMain.cvr", 327, 42), ResourceItem(setOf(LanguageQualifier(language = "lt")), "composeResources/nz.selvania.compose_kit.resources/values-lt/strings.commonMain.cvr", 303, 38), ResourceItem(setOf(LanguageQualifier(language = "lv")), "composeResources/nz.selvania.compose_kit.resources/values-lv/strings.commonMain.cvr", 186, 38), ResourceItem(setOf(LanguageQualifier(language = "nl")), "composeResources/nz.selvania.compose_kit.resources/values-nl/strings.commonMain.cvr", 283, 34), ResourceItem(setOf(LanguageQualifier(language = "pl")), "composeResources/nz.selvania.compose_kit.resources/values-pl/strings.commonMain.cvr", 174, 34), ResourceItem(setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")), "composeResources/nz.selvania.compose_kit.resources/values-pt-rBR/strings.commonMain.cvr", 283, 38), ResourceItem(setOf(LanguageQualifier(language = "ru")), "composeResources/nz.selvania.compose_kit.resources/values-ru/strings.commonMain.cvr", 403, 42), ResourceItem(setOf(LanguageQualifier(language = "sv")), "composeResources/nz.selvania.compose_kit.resources/values-sv/strings.commonMain.cvr", 267, 34), ResourceItem(setOf(LanguageQualifier(language = "tr")), "composeResources/nz.selvania.compose_kit.resources/values-tr/strings.commonMain.cvr", 283, 30), ResourceItem(setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")), "composeResources/nz.selvania.compose_kit.resources/values-zh-rCN/strings.commonMain.cvr", 263, 34), ResourceItem(setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")), "composeResources/nz.selvania.compose_kit.resources/values-zh-rTW/strings.commonMain.cvr", 263, 34)))
         // This key adds ar and a plain pt item alongside pt with BR, so Portuguese outside the BR
         // region has an entry of its own, while pt with BR keeps its separate one.
         2 -> return StringResource(id = "string:compose_kit_more_options", key = "compose_kit_more_options", items = setOf(ResourceItem(setOf(), "composeResources/nz.selvania.compose_kit.resources/values/strings.commonMain.cvr", 272, 48), ResourceItem(setOf(LanguageQualifier(language = "ar")), "composeResources/nz.selvania.compose_kit.resources/values-ar/strings.commonMain.cvr", 44, 68), ResourceItem(setOf(LanguageQualifier(language = "ca")), "composeResources/nz.selvania.compose_kit.resources/values-ca/strings.commonMain.cvr", 238, 48), ResourceItem(setOf(LanguageQualifier(language = "cs")), "composeResources/nz.selvania.compose_kit.resources/values-cs/strings.commonMain.cvr", 238, 56), ResourceItem(setOf(LanguageQualifier(language = "de")), "composeResources/nz.selvania.compose_kit.resources/values-de/strings.commonMain.cvr", 226, 52), ResourceItem(setOf(LanguageQualifier(language = "el")), "composeResources/nz.selvania.compose_kit.resources/values-el/strings.commonMain.cvr", 318, 88), ResourceItem(setOf(LanguageQualifier(language = "es")), "composeResources/nz.selvania.compose_kit.resources/values-es/strings.commonMain.cvr", 242, 52), ResourceItem(setOf(LanguageQualifier(language = "et")), "composeResources/nz.selvania.compose_kit.resources/values-et/strings.commonMain.cvr", 230, 48), ResourceItem(setOf(LanguageQualifier(language = "fr")), "composeResources/nz.selvania.compose_kit.resources/values-fr/strings.commonMain.cvr", 242, 52), ResourceItem(setOf(LanguageQualifier(language = "gl")), "composeResources/nz.selvania.compose_kit.resources/values-gl/strings.commonMain.cvr", 234, 52), ResourceItem(setOf(LanguageQualifier(language = "it")), "composeResources/nz.selvania.compose_kit.resources/values-it/strings.commonMain.cvr", 242, 52), ResourceItem(setOf(LanguageQualifier(language = "iw")), "composeResources/nz.selvania.compose_kit.resources/values-iw/strings.commonMain.cvr", 254, 72), ResourceItem(setOf(LanguageQualifier(language = "lt")), "composeResources/nz.selvania.compose_kit.resources/values-lt/strings.commonMain.cvr", 242, 60), ResourceItem(setOf(LanguageQualifier(language = "lv")), "composeResources/nz.selvania.compose_kit.resources/values-lv/strings.commonMain.cvr", 125, 60), ResourceItem(setOf(LanguageQualifier(language = "nl")), "composeResources/nz.selvania.compose_kit.resources/values-nl/strings.commonMain.cvr", 234, 48), ResourceItem(setOf(LanguageQualifier(language = "pl")), "composeResources/nz.selvania.compose_kit.resources/values-pl/strings.commonMain.cvr", 121, 52), ResourceItem(setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")), "composeResources/nz.selvania.compose_kit.resources/values-pt-rBR/strings.commonMain.cvr", 230, 52), ResourceItem(setOf(LanguageQualifier(language = "pt")), "composeResources/nz.selvania.compose_kit.resources/values-pt/strings.commonMain.cvr", 78, 52), ResourceItem(setOf(LanguageQualifier(language = "ru")), "composeResources/nz.selvania.compose_kit.resources/values-ru/strings.commonMain.cvr", 330, 72), ResourceItem(setOf(LanguageQualifier(language = "sv")), "composeResources/nz.selvania.compose_kit.resources/values-sv/strings.commonMain.cvr", 214, 52), ResourceItem(setOf(LanguageQualifier(language = "tr")), "composeResources/nz.selvania.compose_kit.resources/values-tr/strings.commonMain.cvr", 222, 60), ResourceItem(setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "CN")), "composeResources/nz.selvania.compose_kit.resources/values-zh-rCN/strings.commonMain.cvr", 214, 48), ResourceItem(setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "TW")), "composeResources/nz.selvania.compose_kit.resources/values-zh-rTW/strings.commonMain.cvr", 214, 48)))
         // This key has only the default item, so every language and region reads the same entry
         // from the default strings file.
         1 -> return StringResource(id = "string:compose_kit_invalid_input", key = "compose_kit_invalid_input", items = setOf(ResourceItem(setOf(), "composeResources/nz.selvania.compose_kit.resources/values/strings.commonMain.cvr", 218, 53)))
         else -> return ""
      }
   }
}
