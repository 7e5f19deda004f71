/*
 * Inflates the account screen's layout and holds its binding only between onCreateView and
 * onDestroyView.
 */
package com.alvario.warung.presentation.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvario.warung.databinding.FragmentAccountBinding

class AccountFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the fragment does not hold the destroyed view; binding throws if
     * it is read outside that span.
     */
    private var _binding: FragmentAccountBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
