/*
 * Loads a user profile through the presenter when the activity is created, fills the form from it,
 * and sends the edited values back through the presenter when the save menu item is chosen.
 * Results do not come back as return values. They arrive as LiveData events on ProfileEventModel,
 * observed in onSetupEventModel, and each one switches between the form body and the loading view,
 * shows a coloured Snackbar, or shows a dialog that closes the screen. Gender is picked across two
 * RadioGroups that clear each other. The birthday is kept twice: as display text in the input, and
 * as a year-month-day string in the birthday field, which is the value sent on update.
 */
package mono.mobile.app.monomusic

import android.app.DatePickerDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.RadioGroup

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.activity_profile.*

import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.model.profile.UserProfileModel
import mono.mobile.app.monomusic.mvp.profile.ProfileEventModel
import mono.mobile.app.monomusic.mvp.profile.ProfilePresenter
import mono.mobile.app.monomusic.mvp.profile.ProfilePresenterImpl
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config
import mono.mobile.app.monomusic.widget.DatePickerDialogFragment

class ProfileActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {

    companion object {
        private val TAG = ProfileActivity::class.java.simpleName

        /**
         * Intent dispatch Profile page
         *
         * @param context that use Intent
         * @return Intent is the next activity explicit Intent
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, ProfileActivity::class.java)
        }
    }


    private lateinit var presenter: ProfilePresenter
    private lateinit var application: BaseApplication
    private lateinit var eventViewModel: ProfileEventModel

    /*handle data*/
    private var profileModel: UserProfileModel? = null
    /**
     * These hold the values last submitted by save. Only birthday is also written elsewhere, by
     * onDateSet and setupUserProfile, and its format differs from the text shown in the birthday
     * input.
     */
    var name = ""
    var profilePic = ""
    var gender = ""
    var birthday = ""
    var email = ""
    var telno = ""


    override fun onInitialLayout(): Int {
        return R.layout.activity_profile
    }

    override fun onInitialApplication() {
        super.onInitialApplication()
        // Every presenter call made by query and update receives this application object.
        application = this.getApplication() as BaseApplication
    }

    override fun onBindView(savedInstanceState: Bundle?) {

        setupUI(container)

        setToolbarTitle(resources.getString(R.string.toolbar_profile)).setFullScreen().setHomeAsUpIcon(R.drawable.ic_home_as_up_left).homeAsUp()

        // Both groups start with nothing checked, so a later check from setupUserProfile or the
        // user passes through the listeners and clears the opposite group.
        profile_gender_group_male.clearCheck()
        profile_gender_group_female.clearCheck()
        profile_gender_group_male.setOnCheckedChangeListener(listenerGroupMale)
        profile_gender_group_female.setOnCheckedChangeListener(listenerGroupFemale)
        // The chosen date comes back through onDateSet, since this activity implements
        // DatePickerDialog.OnDateSetListener.
        profile_birthday_input.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val datePickerDialogFragment = DatePickerDialogFragment()
                datePickerDialogFragment.show(supportFragmentManager, "datePicker")
            }
        })

        // With touch-mode focus turned off, a tap goes to the click listener above instead of
        // placing a cursor for typing.
        profile_birthday_input.isFocusableInTouchMode = false

    }

    override fun onInitialPresenter() {
        presenter = ProfilePresenterImpl(this)
    }

    override fun onSetupEventModel() {
        eventViewModel = ViewModelProviders.of(this).get(ProfileEventModel::class.java)
        eventViewModel.apply {
            // Stores the loaded model so that save can reuse its profile_pic, then reveals the
            // form that was hidden behind the loading view.
            setupProfileEvent.observe(this@ProfileActivity, Observer {
                profile_container_body.visibility = View.VISIBLE
                profile_loading.visibility = View.GONE
                profileModel = it
                setupUserProfile(profileModel)
            })
            // Successful update: a green Snackbar is shown and the form is refilled from the
            // returned model, which also resets birthday from the stored text.
            updateProfileEvent.observe(this@ProfileActivity, Observer {
                profile_container_body.visibility = View.VISIBLE
                profile_loading.visibility = View.GONE
                val snackbar = Snackbar.make(container, resources.getString(R.string.alert_update_success), Snackbar.LENGTH_LONG)
                snackbar.view.setBackgroundColor(Color.parseColor("#48b04b"))
                snackbar.show()
                profileModel = it
                setupUserProfile(profileModel)
            })
            // Load failures call setupError, whose dialog closes the activity. The unauthorized
            // case shows the connection message, not a message of its own.
            setupErrorUserNotFoundEvent.observe(this@ProfileActivity, Observer {
                setupError(resources.getString(R.string.alert_user_not_found))
            })
            setupErrorUnAuthorizedEvent.observe(this@ProfileActivity, Observer {
                setupError(resources.getString(R.string.alert_error_connection))
            })
            // Update failures keep the screen open with the user's edits. They only restore the
            // form and show a red Snackbar, and profileModel stays unchanged.
            setupErrorUpdateUserProfileEvent.observe(this@ProfileActivity, Observer {
                profile_container_body.visibility = View.VISIBLE
                profile_loading.visibility = View.GONE
                val snackbar = Snackbar.make(container, resources.getString(R.string.alert_error_update_user_profile), Snackbar.LENGTH_LONG)
                snackbar.view.setBackgroundColor(Color.parseColor("#f7412d"))
                snackbar.show()
            })
            updateErrorEvent.observe(this@ProfileActivity, Observer {
                profile_container_body.visibility = View.VISIBLE
                profile_loading.visibility = View.GONE
                val snackbar = Snackbar.make(container, resources.getString(R.string.alert_update_failure), Snackbar.LENGTH_LONG)
                snackbar.view.setBackgroundColor(Color.parseColor("#f7412d"))
                snackbar.show()
            })
            setupErrorEvent.observe(this@ProfileActivity, Observer {
                setupError(resources.getString(R.string.alert_error_connection))
            })
        }
    }

    override fun onInitialSnackBar(): View {
        return container
    }

    /**
     * Retry only issues the load query again. It does not repeat a failed update.
     */
    override fun onRetryClick() {
        query()
    }

    override fun onDestroyPresenter() {
        presenter.onDestroy()
    }


    /**
     * DatePicker months are zero-based, hence the +1. For example, year 2000, month 2, day 5 shows
     * "5/3/2000" and stores "2000-3-5" without zero padding, unlike the "yyyy-MM-dd" value that
     * setupUserProfile produces.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        profile_birthday_input.setText("$dayOfMonth/${month + 1}/$year")
        birthday = "$year-${month + 1}-$dayOfMonth"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // query relies on presenter, a lateinit field set in onInitialPresenter, already being
        // assigned at this point; an unassigned lateinit throws when read.
        query()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        // A null item throws here because of the !!.
        when (item!!.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_menu_save -> {
                // Name, birthday text, email, phone and gender must all be non-empty. Any failure
                // falls through to the fill-data alert below. The check reads the birthday input's
                // text, but the value sent is the birthday field.
                if (!TextUtils.isEmpty(profile_first_name_input.text.toString())) {
                    if (!TextUtils.isEmpty(profile_birthday_input.text.toString())) {
                        if (!TextUtils.isEmpty(profile_email_input.text.toString())) {
                            if (!TextUtils.isEmpty(profile_phone_number_input.text.toString())) {
                                if (getCheckedGender() != "") {
                                    // The form is hidden behind the loading view until
                                    // updateProfileEvent or an update error shows it again.
                                    profile_container_body.visibility = View.GONE
                                    profile_loading.visibility = View.VISIBLE
                                    name = profile_first_name_input.text.toString()
                                    // The picture cannot be edited on this screen, so it is copied
                                    // from the loaded model. This throws if no profile has been
                                    // loaded yet or if its profile_pic is null.
                                    profilePic = profileModel?.profile_pic!!
                                    gender = getCheckedGender()
                                    email = profile_email_input.text.toString()
                                    telno = profile_phone_number_input.text.toString()
                                    update(name, profilePic, gender, birthday, email, telno)
                                    return super.onOptionsItemSelected(item)
                                }
                            }
                        }
                    }
                }
                alert(resources.getString(R.string.alert_fill_data), object : OnAlertCallback {
                    override fun onSubmit(dialog: DialogInterface) {
                        dialog.dismiss()
                    }
                })
            }
        }
        return super.onOptionsItemSelected(item)
    }


    private fun query() {
        presenter.onQuery(this.application)
    }

    private fun update(name: String, profilePic: String, gender: String, birthday: String, email: String, telno: String) {
        presenter.onUpdate(this.application, name, profilePic, gender, birthday, email, telno)
    }


    /**
     * A null model leaves the form untouched.
     */
    private fun setupUserProfile(data: UserProfileModel?) {
        data?.also {
            GlideApp.with(this)
                    .load(it.profile_pic)
                    .into(profile_thumbnail)

            profile_mono_id.text = "ID: ${data.mono_member?.numeric_id}"

            profile_first_name_input.setText(data.name)

            // A gender that matches neither constant leaves both groups as they were.
            if (data.gender == Config.GENDER_MALE) {
                profile_gender_male.isChecked = true
            } else if (data.gender == Config.GENDER_FEMALE) {
                profile_gender_female.isChecked = true
            }

            profile_birthday_input.setText(data.birthday)
            profile_email_input.setText(data.email)
            profile_phone_number_input.setText(data.telno)

            // The stored birthday is read as dd/MM/yyyy and rewritten as yyyy-MM-dd, so a save
            // made without picking a new date still sends year first. For example, "05/03/2000"
            // becomes "2000-03-05". Text in any other format makes parse throw a ParseException.
            if (data.birthday != null && data.birthday != "") {
                var date = SimpleDateFormat("dd/MM/yyyy").parse(data.birthday)
                birthday = SimpleDateFormat("yyyy-MM-dd").format(date)
            }

        }
    }

    /**
     * Used only for load failures. Dismissing the dialog also finishes the activity, because the
     * form has no data to show.
     */
    private fun setupError(message: String) {
        alert(message, object : OnAlertCallback {
            override fun onSubmit(dialog: DialogInterface) {
                dialog.dismiss()
                finish()
            }
        })
    }

    /**
     * Lets the two groups act as one. When a button in the male group becomes checked, the female
     * group is cleared with its listener detached, so its callback does not run, and then the
     * listener is attached again. The i != -1 test ignores the -1 callback that clearCheck
     * produces.
     */
    private var listenerGroupMale: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, i ->
        if (i != -1) {
            profile_gender_group_female.setOnCheckedChangeListener(null)
            profile_gender_group_female.clearCheck()
            profile_gender_group_female.setOnCheckedChangeListener(listenerGroupFemale)
        }
    }

    /**
     * The mirror of listenerGroupMale: a check in the female group clears the male group.
     */
    private var listenerGroupFemale = RadioGroup.OnCheckedChangeListener { _, i ->
        if (i != -1) {
            profile_gender_group_male.setOnCheckedChangeListener(null)
            profile_gender_group_male.clearCheck()
            profile_gender_group_male.setOnCheckedChangeListener(listenerGroupMale)
        }
    }

    /**
     * Reads the male group first and falls back to the female group when nothing is checked there.
     * It returns "" when neither group has a check or the checked id matches neither button, and
     * save treats "" as a missing gender.
     */
    private fun getCheckedGender(): String {
        var checkedGender = profile_gender_group_male.checkedRadioButtonId
        val checkedGender2 = profile_gender_group_female.checkedRadioButtonId
        if (checkedGender == -1) checkedGender = checkedGender2
        if (checkedGender != -1) {
            if (checkedGender == R.id.profile_gender_male) {
                return Config.GENDER_MALE
            } else if (checkedGender == R.id.profile_gender_female) {
                return Config.GENDER_FEMALE
            }
        }
        return ""
    }


}
