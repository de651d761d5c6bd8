/*
 * Adds, edits and deletes shipping addresses by tapping through two address book screens, one
 * opened from the account page and one from the Account tab, with AccountSteps starting the app
 * and signing in, and tearDown finishing it. Form rows are found by walking the window's view tree
 * and matching a shown row by title or a field by hint, then revealed so taps and typing reach
 * them. pick and tapRow choose an entry in the country or state list, and save or create press the
 * submit button. Each form is opened with tapOpen and must close after a valid submit, which
 * closes() checks before the book is read again. StartChain's settle and runUntil give posted work
 * and backend replies time between steps.
 */
package com.zalleren.android.business.address

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.telnedor.litbcore.uikit.LoadingButton
import com.zalleren.android.R
import com.zalleren.android.business.account.AccountSteps
import com.zalleren.android.business.address.v2.layouts.AddressInfoLayout
import com.zalleren.android.business.address.v2.layouts.TitleEditTextView
import com.zalleren.android.business.address.views.BaseFormView
import com.zalleren.android.business.address.views.NoteInputView
import com.zalleren.android.business.address.views.SelectThenInputView
import com.zalleren.android.ui.activity.StartChain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The address book from the account page, by taps: two addresses added (country and state picked
 * in the select sheet, the rest of the rows opened under the street, a missing first name refused
 * with its message), one edited, one deleted. And the same from the Account tab's Address book
 * (LitbAddressBookActivity and its form, AddNewAddressActivity).
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookJobTest {

    /**
     * Shared by every helper in the test; tearDown calls its finish after each test.
     */
    private val steps = AccountSteps()

    @After
    fun tearDown() = steps.finish()

    /**
     * The edit text of the first shown row whose title, without a leading "*" and trailing ":",
     * equals the given title; the row is revealed first.
     */
    private fun row(form: Activity, title: String): TextView = steps.all(form.window.decorView)
        .filterIsInstance<TitleEditTextView>().first {
            it.isShown && it.findViewById<TextView>(R.id.tvTitle).text.toString().removePrefix("*").removeSuffix(":") == title
        }.let { steps.reveal(it) }.findViewById(R.id.editText)

    private fun pick(form: Activity, text: String) {
        val fragments = (form as FragmentActivity).supportFragmentManager
        // Waits up to five seconds for the sheet tagged selectCountry; add() uses pick for both
        // Country and State, so the state sheet has the same tag.
        StartChain.runUntil(5_000) { fragments.findFragmentByTag("selectCountry")?.isVisible == true }
        val sheet = fragments.findFragmentByTag("selectCountry") as DialogFragment
        // The pause lets the sheet's list lay out; its text is searched in the dialog's own
        // window, which the form's view tree does not contain.
        StartChain.settle(500)
        steps.tapText(form, text, sheet.dialog!!.window!!.decorView)
    }

    private fun save(form: Activity) {
        // Waits before pressing the single LoadingButton, revealed first; the pause after the
        // click lets the form check its rows or close.
        StartChain.settle(1_100)
        steps.all(form.window.decorView).filterIsInstance<LoadingButton>().single().let { steps.reveal(it) }
            .findViewById<View>(R.id.button).performClick()
        StartChain.settle(500)
    }

    private fun add(book: Activity, first: String, street: String, city: String, zip: String, state: String) {
        val form = steps.tapOpen(book, steps.byText(book, book.getString(R.string.AddaNewShippingAddress)))
        // The form's action bar uses a custom view whose left button must be on screen.
        assertTrue(StartChain.seen((form as AppCompatActivity).supportActionBar!!.customView.findViewById(R.id.leftbutton)))
        row(form, "Country").performClick()
        pick(form, "United States")
        steps.type(row(form, "Last name"), "Lopez")
        steps.type(row(form, "Phone number"), "2125550100")
        steps.type(row(form, "Street address"), street)
        // The manual-entry link makes the City, ZIP and State rows show, which row() needs since
        // it only finds shown rows.
        steps.tapText(form, form.getString(R.string.cant_find_the_address_enter_it_manually))
        steps.type(row(form, "City"), city)
        steps.type(row(form, "ZIP / postal code"), zip)
        row(form, "State").performClick()
        pick(form, state)
        assertEquals(state, row(form, "State").text.toString())
        // The first save has First name empty and must be refused with its message, the form
        // staying open.
        save(form)
        steps.sees(form, form.getString(R.string.Pleaseinputyourfirstname))
        assertFalse(form.isFinishing)
        steps.type(row(form, "First name"), first)
        save(form)
        steps.closes(form)
    }

    /**
     * Every AddressInfoLayout in the book's tree, one per listed address.
     */
    private fun rows(book: Activity): List<AddressInfoLayout> =
        steps.all(book.window.decorView).filterIsInstance<AddressInfoLayout>()

    @Test
    fun addTwoEditOneDeleteOne() {
        steps.start()
        steps.signIn("test@example.com", "secret123", "tester")
        val account = steps.accountPage()
        // The account page's address entry uses an id from the com.ador.android R class.
        val book = steps.tapOpen(account, account.findViewById(com.ador.android.R.id.tvAddress))
        add(book, "Maria", "12 Main Street", "Albany", "12207", "New York")
        add(book, "Ana", "34 Oak Avenue", "Austin", "73301", "Texas")
        // The book joins first and last name with two spaces, as these checks expect.
        steps.sees(book, "Maria  Lopez")
        steps.sees(book, "Ana  Lopez")
        assertEquals(2, rows(book).size)

        // Maria's row is found by any TextView text inside it; views that are not TextViews map to
        // "null" and never match. Its arrow opens the edit form.
        val edit = steps.tapOpen(book, rows(book).first { "Maria  Lopez" in steps.all(it).map { v -> (v as? TextView)?.text.toString() } }
            .findViewById(R.id.iv_arrow))
        steps.type(row(edit, "Street address"), "56 Elm Road")
        save(edit)
        steps.closes(edit)
        // The address line starts with the edited street and a comma.
        assertTrue(StartChain.screen(book).texts.any { it.startsWith("56 Elm Road,") })

        rows(book).first { "Ana  Lopez" in steps.all(it).map { v -> (v as? TextView)?.text.toString() } }
            .findViewById<View>(R.id.tv_delete).performClick()
        // the question, then its buttons
        StartChain.settle(200)
        // Window y of a view in the latest dialog; the message must sit above the submit button.
        val top = { v: Int -> IntArray(2).also { ShadowDialog.getLatestDialog().findViewById<View>(v)!!.getLocationInWindow(it) }[1] }
        assertTrue(top(com.telnedor.litbcore.R.id.tvMessage) < top(com.telnedor.litbcore.R.id.btnSubmit))
        steps.tapText(book, book.getString(R.string.delete), ShadowDialog.getLatestDialog().window!!.decorView)
        // Deleting goes to the backend, so the row count is polled for up to eight seconds.
        assertTrue(StartChain.runUntil(8_000) { rows(book).size == 1 })
        steps.sees(book, "Maria  Lopez")
        assertFalse("Ana  Lopez" in StartChain.screen(book).texts)
    }

    /** The Account tab's form: the field showing hint (or the phone field), and a list row tapped. */
    private fun field(form: Activity, hint: String): TextView = steps.all(form.window.decorView).filterIsInstance<TextView>()
        .first { it.isShown && (it.hint?.toString() == hint || hint == "+1" && it.id == R.id.input_iv) }.let { steps.reveal(it) as TextView }

    /**
     * Clicks a row as the ListView would: the position of the view holding the text, and the child
     * index offset by the first visible position since only visible rows are children.
     */
    private fun tapRow(list: ListView, text: String) {
        val position = list.getPositionForView(steps.byText(list.context as Activity, text, list))
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, 0)
    }

    /** Leaves the field as a user taps the next one: a form row checks itself when it loses focus. */
    private fun leave(form: Activity, view: View) {
        // Focus moves to the field, then to the first other shown EditText, so the field loses
        // focus; the pause lets its message show.
        view.requestFocus()
        steps.all(form.window.decorView).filterIsInstance<EditText>().first { it !== view && it.isShown }.requestFocus()
        StartChain.settle(300)
    }

    /** Create / Update address, tapped where it takes taps. */
    private fun create(form: Activity) = form.findViewById<View>(R.id.submitBtn)!!.let { assertTrue(it.isEnabled); it.performClick() }

    /**
     * The new address form in Brazil: its title bar reads Back and its title, the phone and tax-code
     * (CPF) rows show once each, CNPJ picked in the tax picker fills the row; Back, after asking, leaves.
     */
    private fun brazilForm(book: Activity) {
        val form = steps.tapOpen(book, book.findViewById(R.id.addAddress)!!)
        // The first two texts on the form are Back and the title.
        assertEquals(listOf("Back", book.getString(R.string.AddaNewShippingAddress)), steps.texts(form).take(2))
        // Tapping the current country opens the country list as its own activity.
        steps.tapText(form, "United States")
        val countries = steps.open(form)
        steps.sees(countries, "Brazil")
        // The list is the first ListView on screen; picking Brazil and closing the list changes
        // the form's rows.
        tapRow(steps.all(countries.window.decorView).filterIsInstance<ListView>().first { StartChain.seen(it) }, "Brazil")
        steps.closes(countries)
        // single fails if there is no shown phone row or more than one, and the same for the tax
        // row.
        val phone = steps.all(form.window.decorView).filterIsInstance<NoteInputView>().single { it.isShown }
        val tax = steps.all(form.window.decorView).filterIsInstance<SelectThenInputView>().single { it.isShown }
        // The tax row's type label appears exactly once in its tree.
        assertEquals(1, steps.all(tax).count { it.id == R.id.ext_display_tv })
        assertTrue(StartChain.seen(steps.reveal(phone)) && StartChain.seen(steps.reveal(tax)))
        // The phone row's zone code follows the chosen country.
        assertEquals("+55", phone.findViewById<TextView>(R.id.phone_zone_code).text.toString())
        val type = tax.findViewById<TextView>(R.id.ext_display_tv)
        assertEquals("CPF Code", type.text.toString())
        type.performClick()
        StartChain.settle(300)
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        val wheel = picker.findViewById<View>(R.id.count_picker)
        // Both events use t as down and event time. The up lands a fifth of the wheel's height
        // above its centre: for a height of 500 the down is at y 250 and the up at y 150.
        val t = SystemClock.uptimeMillis()
        // the wheel dragged up by one of its five rows: the next entry, CNPJ
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_UP to -wheel.height / 5f)) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, wheel.width / 2f, wheel.height / 2f + dy, 0))
        }
        // OK puts the wheel's current entry into the type label.
        picker.findViewById<View>(R.id.ok_btn).performClick()
        assertEquals("CNPJ Code", type.text.toString())
        // Back opens a dialog, and Leave in that dialog must close the form.
        form.findViewById<View>(R.id.leftbutton).performClick()
        steps.tapText(form, form.getString(R.string.Leave), ShadowDialog.getLatestDialog().window!!.decorView)
        steps.closes(form)
    }

    private fun addInBook(book: Activity, first: String, street: String, state: String) {
        val form = steps.tapOpen(book, book.findViewById(R.id.addAddress)!!)
        // The zone code row is scrolled into view before its +1 is looked for.
        steps.reveal(form.findViewById(R.id.phone_zone_code)!!)
        steps.sees(form, "+1")
        steps.type(field(form, "Last name"), "Lopez")
        steps.type(field(form, "Street address"), street)
        // The state row is the form view whose data key is province; its display text opens the
        // state list as an activity.
        steps.all(form.window.decorView).filterIsInstance<BaseFormView>().first { it.formData?.key == "province" }
            .findViewById<View>(R.id.select_display_tv).performClick()
        val states = steps.open(form)
        tapRow(states.findViewById(R.id.statecitylist)!!, state)
        steps.closes(states)
        steps.type(field(form, "City"), "Albany")
        steps.type(field(form, "ZIP / postal code"), "12207")
        // The phone field is matched by id, not hint: field() takes "+1" to mean the view with id
        // input_iv.
        steps.type(field(form, "+1"), "2125550100")
        // First name is left empty: it shows its message, and Create stays disabled.
        leave(form, field(form, "First name"))
        steps.sees(form, form.getString(R.string.Pleaseinputyourfirstname))
        // a required row left empty keeps Create address off
        assertFalse(form.findViewById<View>(R.id.submitBtn)!!.isEnabled)
        assertFalse(form.isFinishing)
        steps.type(field(form, "First name"), first)
        // Leaving again lets the row check the name, so Create turns on; create() asserts it is
        // enabled before clicking.
        leave(form, field(form, "First name"))
        create(form)
        steps.closes(form)
    }

    /** A state found by typing its first letters in the state list is the one the form takes. */
    @Test
    fun aStateFoundByTypingItsFirstLettersIsTheOnePicked() {
        steps.start()
        steps.signIn("test@example.com", "secret123", "tester")
        val book = steps.tapOpen(steps.root, steps.tab.findViewById(R.id.flAddressBook))
        val form = steps.tapOpen(book, book.findViewById(R.id.addAddress)!!)
        steps.all(form.window.decorView).filterIsInstance<BaseFormView>().first { it.formData?.key == "province" }
            .findViewById<View>(R.id.select_display_tv).performClick()
        val states = steps.open(form)
        // Typing "Tex" into the search box filters the list, and runUntil waits up to three
        // seconds for California to drop out.
        steps.type(states.findViewById(R.id.editText_input)!!, "Tex")
        assertTrue(StartChain.runUntil(3_000) { "California" !in StartChain.screen(states).texts })
        tapRow(states.findViewById(R.id.statecitylist)!!, "Texas")
        steps.closes(states)
        steps.sees(form, "Texas")
        // Only Texas reaches the form, not another state from the list.
        assertFalse("California" in StartChain.screen(form).texts)
    }

    @Test
    fun accountTabAddressBookAddsTwoEditsOneDeletesOne() {
        steps.start()
        steps.signIn("test@example.com", "secret123", "tester")
        val book = steps.tapOpen(steps.root, steps.tab.findViewById(R.id.flAddressBook))
        brazilForm(book)
        addInBook(book, "Maria", "12 Main Street", "New York")
        addInBook(book, "Ana", "34 Oak Avenue", "California")
        val list = book.findViewById<ListView>(R.id.listView_ship)!!
        // Two adds give three rows, so the book already held one address; the Brazil form added
        // none.
        assertTrue(StartChain.runUntil(5_000) { list.adapter.count == 3 })
        // the title bar: Back, the title and Edit, the addresses right under it
        assertEquals(listOf("Back", "Address book", "Edit"), steps.texts(book).take(3))
        // The list's top equals the bottom of the bar holding Back, so nothing sits between them.
        assertEquals((book.findViewById<View>(R.id.leftbutton).parent as View).bottom, list.top)
        // The phone shows as zone code, hyphen and number.
        steps.sees(book, "1-2125550100")

        // In Edit mode, tapping a row opens its edit form as a new activity.
        steps.tapText(book, book.getString(R.string.Edit))
        tapRow(list, "Maria Lopez")
        val edit = steps.open(book)
        steps.sees(edit, "New York")
        steps.type(field(edit, "Street address"), "56 Elm Road")
        leave(edit, field(edit, "Street address"))
        create(edit)
        steps.closes(edit)
        // The book shows the address as street, city, state, ZIP and country joined by commas with
        // no spaces.
        steps.sees(book, "56 Elm Road,Albany,New York,12207,United States")

        // Scrolling to the end brings Ana's row into view, so its views exist and byText can find
        // them.
        list.setSelection(list.count - 1)
        StartChain.settle(500)
        (steps.byText(book, "Ana Lopez").parent as View).findViewById<View>(R.id.delete_ic).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_btn).performClick()
        // The delete is confirmed through the backend, so the count is polled for up to eight
        // seconds.
        assertTrue(StartChain.runUntil(8_000) { list.adapter.count == 2 })
        assertFalse("Ana Lopez" in StartChain.screen(book).texts)
        book.findViewById<View>(R.id.leftbutton).performClick()
        steps.closes(book)
    }
}
