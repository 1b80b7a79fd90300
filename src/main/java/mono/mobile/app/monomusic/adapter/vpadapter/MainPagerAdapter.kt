/*
 * Serves fragments and tab titles to a pager from two parallel lists that addFragment fills
 * together, so index n of each list always belongs to the same page.
 */
package mono.mobile.app.monomusic.adapter.vpadapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class MainPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val mFragmentList: ArrayList<Fragment>
    private val mFragmentTitleList: ArrayList<String>

    init {
        mFragmentList = ArrayList()
        mFragmentTitleList = ArrayList()
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * This method does not call notifyDataSetChanged, so pages added after the adapter is attached
     * show up only after the caller notifies.
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }
}
