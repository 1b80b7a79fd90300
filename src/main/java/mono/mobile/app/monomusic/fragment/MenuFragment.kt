/*
 * Shows the app's side menu. Its rows change with whether a login token is stored, and when signed
 * in it fills a header with the user's profile. BaseFragment hooks wire it up: preferences and
 * application, the presenter, and then observers on an activity-scoped ProfileEventModel. Once the
 * activity exists, a stored token triggers a presenter query, and the model's profile or error
 * events update the header or raise an alert. Taps on a row open the matching screen, or sign out
 * and refresh the rows.
 */
package mono.mobile.app.monomusic.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentActivity
import android.view.View

import mono.mobile.app.monomusic.FollowActivity
import mono.mobile.app.monomusic.LoginActivity
import mono.mobile.app.monomusic.PrivacyPolicyActivity
import mono.mobile.app.monomusic.ProfileActivity
import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.ScheduleArtistsActivity
import mono.mobile.app.monomusic.SettingActivity
import mono.mobile.app.monomusic.base.BaseFragment
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.model.profile.UserProfileModel
import mono.mobile.app.monomusic.mvp.profile.ProfileEventModel
import mono.mobile.app.monomusic.mvp.profile.ProfilePresenter
import mono.mobile.app.monomusic.mvp.profile.ProfilePresenterImpl
import mono.mobile.app.monomusic.utility.AppPreferences
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config
import mono.mobile.app.monomusic.widget.HelvethaicaMediumTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView
import mono.mobile.app.monomusic.widget.RoundImageView

class MenuFragment : BaseFragment(), View.OnClickListener {

   companion object {
      fun newInstance() = MenuFragment()
   }

   private lateinit var appPrefs: AppPreferences
   private lateinit var eventViewModel: ProfileEventModel
   private lateinit var application: BaseApplication
   private var profileModel: UserProfileModel? = null
   private lateinit var presenter: ProfilePresenter

   /**
    * appPrefs and application are lateinit and are set only when an activity is supplied.
    * showHideUI, onActivityCreated and logout all read appPrefs, so a null activity here leaves
    * those calls to fail on first access.
    */
   override fun onInitialApplication(activity: FragmentActivity?) {
      super.onInitialApplication(activity)

      activity?.let {
         appPrefs = AppPreferences(it)
         application = it.application as BaseApplication
      }
   }

   /**
    * The rows are looked up through this.view rather than the view parameter, so the fragment's
    * root view must already be set. showHideUI runs first so the rows match the login state before
    * any tap.
    */
   override fun onBindView(view: View, savedInstanceState: Bundle?) {
      showHideUI()

      this.view!!.findViewById<ConstraintLayout>(R.id.menu_login).setOnClickListener(this)
      this.view!!.findViewById<ConstraintLayout>(R.id.menu_profile).setOnClickListener(this)
      this.view!!.findViewById<ConstraintLayout>(R.id.menu_schedule).setOnClickListener(this)
      this.view!!.findViewById<ConstraintLayout>(R.id.menu_follow).setOnClickListener(this)
      this.view!!.findViewById<ConstraintLayout>(R.id.menu_setting).setOnClickListener(this)
      this.view!!.findViewById<ConstraintLayout>(R.id.menu_privacy_policy).setOnClickListener(this)
      this.view!!.findViewById<ConstraintLayout>(R.id.menu_logout).setOnClickListener(this)
   }

   override fun onInitialPresenter(activity: FragmentActivity?) {
      super.onInitialPresenter(activity)

      activity?.let {
         presenter = ProfilePresenterImpl(it)
      }
   }

   /**
    * The ProfileEventModel comes from the activity's ViewModel store, so other fragments of that
    * activity share it, while these observers follow this fragment's lifecycle. Unauthorized and
    * generic errors both show the connection message; user-not-found gets its own text.
    */
   override fun onSetupEventModel(activity: FragmentActivity?) {
      super.onSetupEventModel(activity)

      activity?.let {
         eventViewModel = ViewModelProviders.of(it).get(ProfileEventModel::class.java)

         eventViewModel.apply {
            setupProfileEvent.observe(this@MenuFragment, Observer { data -> profileModel = data; data.let { setupUserProfile(profileModel) } })
            setupErrorUserNotFoundEvent.observe(this@MenuFragment, Observer { setupError(resources.getString(R.string.alert_user_not_found)) })
            setupErrorUnAuthorizedEvent.observe(this@MenuFragment, Observer { setupError(resources.getString(R.string.alert_error_connection)) })
            setupErrorEvent.observe(this@MenuFragment, Observer { setupError(resources.getString(R.string.alert_error_connection)) })
         }
      }
   }

   /**
    * presenter is lateinit, so this needs onInitialPresenter to have run with a non-null activity.
    */
   override fun onDestroyPresenter() {
      super.onDestroyPresenter()
      presenter.onDestroy()
   }

   override fun onTrackFirebaseScreenName() {
      activity?.let { mFirebaseAnalytics.setCurrentScreen(it, Config.TRACKING_PLATFORM + ":Menu", null) }
   }

   override fun onInitialLayout(): Int {
      return R.layout.fragment_menu
   }

   /**
    * Each row opens its own activity, and only login adds the slide-up transition. Logout drops
    * the saved token and reruns showHideUI, which hides the header, follow and logout rows and
    * shows login again.
    */
   override fun onClick(view: View?) {
      when (view?.id) {
         R.id.menu_login -> {
            startActivity(LoginActivity.newIntent(context))
            activity?.overridePendingTransition(R.anim.slide_up, R.anim.nothing)
         }

         R.id.menu_profile -> {
            startActivity(ProfileActivity.newIntent(context))
         }

         R.id.menu_schedule -> {
            startActivity(ScheduleArtistsActivity.newIntent(context))
         }

         R.id.menu_follow -> {
            startActivity(FollowActivity.newIntent(context))
         }

         R.id.menu_setting -> {
            startActivity(SettingActivity.newIntent(context))
         }

         R.id.menu_privacy_policy -> {
            startActivity(PrivacyPolicyActivity.newIntent(context))
         }

         R.id.menu_logout -> {
            signOutBrareVan()

            appPrefs.clear(Config.TOKEN)

            showHideUI()
         }
      }
   }

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)

      // AppPreferences.has returns a string here, and any non-empty value counts as signed in, so
      // the profile is queried only when a token exists.
      if (appPrefs.has(Config.TOKEN) != "") {
         query()
      }
   }

   private fun query() {
      presenter.onQuery(application)
   }

   /**
    * All four rows follow one token test: when signed in, the header, follow and logout rows show
    * and login hides; when signed out, the reverse.
    */
   private fun showHideUI() {
      view!!.findViewById<ConstraintLayout>(R.id.menu_header).visibility = if (appPrefs.has(Config.TOKEN) != "") View.VISIBLE else View.GONE
      view!!.findViewById<ConstraintLayout>(R.id.menu_login).visibility = if (appPrefs.has(Config.TOKEN) != "") View.GONE else View.VISIBLE
      view!!.findViewById<ConstraintLayout>(R.id.menu_follow).visibility = if (appPrefs.has(Config.TOKEN) != "") View.VISIBLE else View.GONE
      view!!.findViewById<ConstraintLayout>(R.id.menu_logout).visibility = if (appPrefs.has(Config.TOKEN) != "") View.VISIBLE else View.GONE
   }

   /**
    * Null data leaves the header unchanged. If mono_member is null, the safe call gives null
    * inside the template and the line reads "ID: null".
    */
   private fun setupUserProfile(data: UserProfileModel?) {
      data?.let {
         GlideApp.with(this).load(it.profile_pic).into(view!!.findViewById<RoundImageView>(R.id.profile_thumbnail))
         view!!.findViewById<HelvethaicaMediumTextView>(R.id.profile_name).text = it.name
         view!!.findViewById<HelvethaicaTextView>(R.id.profile_mono_id).text = "ID: ${it.mono_member?.numeric_id}"
      }
   }

   /**
    * The alert's only action dismisses the dialog, and nothing is retried.
    */
   private fun setupError(message: String) {
      alert(message, object : OnAlertCallback {
         override fun onSubmit(dialog: DialogInterface) {
            dialog.dismiss()
         }
      })
   }
}
